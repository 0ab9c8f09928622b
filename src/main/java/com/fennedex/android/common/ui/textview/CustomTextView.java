/*
 * Turns inline markers of the form <%=json=%> in any text given to the view into rich content
 * before passing the result to AppCompatTextView. setText scans the original text with sPattern
 * and parses each marker's body into a CustomSpan. Icon markers go to setIconSpan, activity
 * markers go to setActivitySpan, and every other type is replaced by its alt text. Each helper
 * edits the shared SpannableStringBuilder in place and returns how much the text grew or shrank.
 * setText adds up these changes so that later match positions still line up with the builder.
 * Clickable spans depend on the LinkTouchMovementMethod that init installs.
 */
package com.fennedex.android.common.ui.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.fennedex.android.common.R;
import com.fennedex.android.common.text.method.LinkTouchMovementMethod;
import com.fennedex.android.common.text.style.CenteredImageSpan;
import com.fennedex.android.common.ui.textview.custom.CustomActivitySpanData;
import com.fennedex.android.common.ui.textview.custom.CustomIconSpanData;
import com.fennedex.android.common.ui.textview.custom.enums.ECustomSpanType;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.kit.common.model.CustomSpan;
import com.fennedex.android.kit.common.utils.GsonUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义TextView
 */
public class CustomTextView extends AppCompatTextView {

    /**
     * 用于匹配自定义文本
     */
    private final static Pattern sPattern = Pattern.compile("<%=(.*?)=%>");

    /**
     * 链接是否有下划线
     */
    private boolean mLinkUnderline = true;

    public CustomTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化主题及自定义参数
     *
     * @param context 上下文
     * @param attrs   自定义属性
     */
    private void init(Context context, AttributeSet attrs) {
        // Only the one-argument constructor passes null attrs, so the underline flag then keeps
        // its field default of true; otherwise the linkUnderline attribute sets it, also
        // defaulting to true.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            mLinkUnderline = typedArray.getBoolean(R.styleable.CustomTextView_linkUnderline, true);
            typedArray.recycle();
        }

        // Without this movement method, the TouchableSpan created in setActivitySpan would be
        // drawn but would not respond to taps.
        setMovementMethod(new LinkTouchMovementMethod());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text skips marker parsing and goes straight to the superclass.
        if (text == null) {
            super.setText(text, type);
            return;
        }
        // 设置内容
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int group0Start, group0End, group0Length, group1Length;
        CustomSpan<?> customSpan;
        String textChange;
        // Running offset between positions in the original text, where the matcher searches, and
        // the builder, which shrinks or grows with each replacement; adding it to a match's start
        // and end maps them into the builder.
        int changeLength = 0;
        Matcher matcher = sPattern.matcher(text);
        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                continue;
            }
            // 文本起始索引
            group0Start = matcher.toMatchResult().start(0);
            // 文本截止索引
            group0End = matcher.toMatchResult().end(0);
            // 解析自定义元素
            customSpan = GsonUtils.fromLocalJson(matcher.group(1), new TypeToken<CustomSpan<?>>() {
            }.getType());

            if (customSpan != null) {
                // 根据元素类型替换内容
                if (customSpan.getType() == ECustomSpanType.ICON.getValue()) {
                    // 替换图片
                    changeLength += setIconSpan(spannableStringBuilder, group0Start + changeLength,
                            group0End + changeLength, customSpan);
                } else if (customSpan.getType() == ECustomSpanType.ACTIVITY.getValue()) {
                    // 替换跳转文本
                    changeLength += setActivitySpan(spannableStringBuilder, group0Start + changeLength,
                            group0End + changeLength, customSpan);
                } else {
                    // 替换备选的文本
                    textChange = customSpan.getAlt() != null ? customSpan.getAlt() : "";
                    // Example: a 7-character marker at 2 to 9 replaced by alt "hi" lowers
                    // changeLength by 7 - 2 = 5, so a marker the matcher later reports at 12 to 20
                    // is edited at 7 to 15 in the builder.
                    spannableStringBuilder.replace(group0Start + changeLength, group0End + changeLength, textChange);
                    group0Length = group0End - group0Start;
                    group1Length = textChange.length();
                    changeLength -= group0Length - group1Length;
                }
            } else {
                // 处理元素替换
                group0Length = group0End - group0Start;
                // When parsing yields null, the whole marker, delimiters included, is deleted and
                // the offset shrinks by its full length.
                spannableStringBuilder.replace(group0Start + changeLength, group0End + changeLength, "");
                group1Length = 0;
                changeLength -= group0Length - group1Length;
            }
        }

        // 文本内容
        super.setText(spannableStringBuilder, type);
    }

    /**
     * 设置Icon图标
     *
     * @param spannableStringBuilder 设置内容
     * @param start                  起始索引
     * @param end                    终止索引
     * @param customSpan             自定义元素
     * @return 变更的文本长度
     */
    private int setIconSpan(SpannableStringBuilder spannableStringBuilder, int start, int end, CustomSpan<?> customSpan) {
        // Returns the change in text length. It is 0 when the image span is laid over the marker,
        // whose characters stay underneath it. It is alt length minus marker length when the
        // method falls back to alt text.
        int length = 0;
        // The span's data is serialized to JSON and parsed again so that whatever object the
        // generic CustomSpan holds is converted into CustomIconSpanData.
        CustomIconSpanData customIconSpanData = GsonUtils.fromLocalJson(
                GsonUtils.toJson(customSpan.getData()), CustomIconSpanData.class);
        if (customIconSpanData != null) {
            // The icon is looked up by resource name among this app's drawables; getIdentifier
            // returns 0 when no drawable has that name, which sends control to the alt-text
            // fallback.
            int rId = getResources().getIdentifier(customIconSpanData.getIcon(),
                    "drawable", getContext().getPackageName());
            if (rId != 0) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), rId);
                if (drawable != null) {
                    int lineHeight = getLineHeight();
                    // Scales the icon to the line height while keeping its aspect ratio; for a 48
                    // px line and a 32x16 drawable the bounds become 96x48.
                    drawable.setBounds(0, 0, (lineHeight * drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight()
                            , lineHeight);
                    spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    return length;
                }
            }
        }
        // Reached when the data, the resource name or the drawable can't be resolved; a null alt
        // deletes the marker.
        String textChange = customSpan.getAlt() != null ? customSpan.getAlt() : "";
        spannableStringBuilder.replace(start, end, textChange);
        length = (end - start) - textChange.length();
        length = -length;
        return length;
    }

    /**
     * 设置跳转样式
     *
     * @param spannableStringBuilder 设置内容
     * @param start                  起始索引
     * @param end                    终止索引
     * @param customSpan             自定义元素
     * @return 变更的文本长度
     */
    private int setActivitySpan(SpannableStringBuilder spannableStringBuilder, int start, int end, CustomSpan<?> customSpan) {
        int length = 0;
        // Same JSON round trip as for icons, here into the route path, parameters and link text.
        CustomActivitySpanData activitySpanData = GsonUtils.fromLocalJson(
                GsonUtils.toJson(customSpan.getData()), CustomActivitySpanData.class);
        if (activitySpanData != null) {
            // Link colors come from resources, and the underline flag comes from the linkUnderline
            // attribute read in init.
            LinkTouchMovementMethod.TouchableSpan touchableSpan = new LinkTouchMovementMethod.TouchableSpan(
                    ContextCompat.getColor(getContext(), R.color.common_link_blue),
                    ContextCompat.getColor(getContext(), R.color.common_link_light_blue), mLinkUnderline) {
                @Override
                public void onClick(View widget) {
                    // 跳转到对应页面
                    final String path = activitySpanData.getPath();
                    // Path and params are read when the link is tapped, from the data object
                    // captured when the marker was parsed.
                    RouterUtils.startActivity(getContext(), path, activitySpanData.getParams());
                }
            };
            // The marker is replaced by the link text first, so the span can then cover the new
            // range from start to start plus that text's length.
            spannableStringBuilder.replace(start, end, activitySpanData.getText());
            spannableStringBuilder.setSpan(touchableSpan, start, start + activitySpanData.getText().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Example: a 30-character marker whose link text is "Open" returns 4 - 30 = -26.
            length = (end - start) - activitySpanData.getText().length();
            length = -length;
            return length;
        }
        String textChange = customSpan.getAlt() != null ? customSpan.getAlt() : "";
        spannableStringBuilder.replace(start, end, textChange);
        length = (end - start) - textChange.length();
        length = -length;
        return length;
    }

}
