/*
 * Builds and strips rich text in which each span is written as <%=JSON=%>. format walks the <%=
 * =%> markers and hands the text inside each one to formatVar, which swaps every $n for the JSON
 * of the n-th CustomSpan argument and keeps the markers around it. toRaw goes the other way: it
 * parses the JSON in each marker back into a CustomSpan and keeps only its alt text. Both patterns
 * are compiled once and shared, which is safe because a Matcher is created per call.
 */
package com.fennedex.android.kit.common.utils;

import com.google.gson.reflect.TypeToken;
import com.fennedex.android.kit.common.model.CustomSpan;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本的工具类
 */
public class CustomRichTextUtil {

    /**
     * Reluctant .*? stops at the first =%>, so two markers on one line match separately rather
     * than as one long span.
     */
    public static final Pattern expressionPattern = Pattern.compile("<%=(.*?)=%>");
    /**
     * Group 1 holds only the digits after $, which become the argument index.
     */
    public static final Pattern indexPattern = Pattern.compile("\\$(\\d+)");

    /**
     * 转换成自定义的字符串
     *
     * <p>
     * 示例 : format("<%=$0=%>很难拒绝一个<%=$1=%>的人",
     * new CustomSpan(1, "－_－#"),
     * new CustomSpan(2, "多边形战士")
     * );
     * <p>
     * 返回：每个 $n 被替换为第 n 个参数的 JSON
     * -> <%={第0个参数的JSON}=%>很难拒绝一个<%={第1个参数的JSON}=%>的人
     *
     * @param format    起初的字符串内容
     * @param arguments 默认提示的内容或者其他选项
     * @return the formatted result.
     */
    public static String format(String format, CustomSpan<?>... arguments) {
        StringBuilder builder = new StringBuilder();

        Matcher matcher = expressionPattern.matcher(format);
        int start = 0;
        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                continue;
            }
            MatchResult result = matcher.toMatchResult();

            // Copies the text up to and including "<%=", then the replaced inner text, then "=%>".
            // Example: "a<%=$0=%>b" with one span gives "a<%=" + its JSON + "=%>b".
            builder.append(format, start, result.start(1));
            builder.append(formatVar(result.group(1), arguments));
            builder.append(format, result.end(1), result.end(0));
            start = result.end(0);
        }
        // Appends the text after the last marker; with no marker the input is returned unchanged.
        builder.append(format, start, format.length());
        return builder.toString();
    }

    /**
     * 转换对应的内容
     *
     * @param format    匹配的字符串
     * @param arguments 搜寻目标的数组数据
     * @return 格式化之后的字符串
     */
    public static String formatVar(String format, CustomSpan<?>... arguments) {
        StringBuilder builder = new StringBuilder();

        Matcher matcher = indexPattern.matcher(format);
        int start = 0;
        // Holds the largest index with no matching argument; -1 means every index was in range.
        int argLen = -1;
        while (matcher.find()) {

            if (matcher.groupCount() == 0) {
                continue;
            }

            // A run of digits too long for an int makes parseInt throw NumberFormatException.
            int index = Integer.parseInt(matcher.group(1));

            if (index < arguments.length) {
                builder.append(format, start, matcher.toMatchResult().start());
                builder.append(GsonUtils.toJson(arguments[index]));
                // Out-of-range $n is not copied yet; it stays in the text appended later, unless
                // the check below throws first.
                start = matcher.toMatchResult().end();
            } else {
                argLen = Math.max(argLen, index);
            }
        }

        // Example: two arguments and "$0 $3" set argLen to 3, so this throws with found 2 and
        // expected 4. $0 was already replaced, but that text is discarded.
        if (argLen >= arguments.length) {
            throw new IllegalArgumentException(String.format("Too few arguments for format string (found: %d, expected: %d)",
                    arguments.length,
                    argLen + 1
            ));
        }
        builder.append(format, start, format.length());

        return builder.toString();
    }

    /**
     * 富文本转纯文本，提取alt属性
     *
     * @param format 被处理的字符串
     * @return 剥离之后的字符串
     */
    public static String toRaw(String format) {
        StringBuilder builder = new StringBuilder();
        Matcher matcher = expressionPattern.matcher(format);

        int start = 0;
        while (matcher.find()) {
            // Text before each marker is kept; the marker itself never is.
            builder.append(format, start, matcher.start());
            if (matcher.groupCount() > 0) {
                //noinspection unchecked
                CustomSpan<Object> expression = GsonUtils.fromLocalJson(matcher.group(1), new TypeToken<CustomSpan<?>>() {
                }.getType());
                // If the JSON gives no span or the span has no alt, the marker becomes empty text.
                if (expression != null && expression.getAlt() != null) {
                    builder.append(expression.getAlt());
                }
            }
            start = matcher.end();
        }
        builder.append(format, start, format.length());
        return builder.toString();
    }
}
