/*
 * Formats dates and parses server time strings, creating a fresh SimpleDateFormat on every call,
 * and shifts dates with Calendar in the default time zone and locale. dateToStamp builds on toDate
 * and uses 0 for any text that cannot be parsed.
 */
package com.fennedex.android.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类；服务端时间格式为 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATE = "yyyy-MM-dd";

    /**
     * 格式化日期，date 为 null 时返回空串
     */
    public static String toString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 解析服务端时间，先按 yyyy-MM-dd HH:mm:ss，再按 yyyy-MM-dd；都不匹配返回 null
     */
    public static Date toDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // The order matters: a date-only string fails the date-time pattern and then parses with
        // the date pattern as midnight. parse reads only a leading match, so trailing text after a
        // valid value is ignored.
        for (String pattern : new String[]{PATTERN_DATE_TIME, PATTERN_DATE}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 时间字符串转毫秒时间戳，无法解析时返回 0
     */
    public static long dateToStamp(String text) {
        Date date = toDate(text);
        // A result of 0 cannot be told apart from a real epoch timestamp.
        return date == null ? 0L : date.getTime();
    }

    /**
     * 当天零点
     */
    public static Date getDayFirstTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY is used rather than HOUR, so afternoon times also reset to midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 日期加减，field 为 Calendar 的字段，例如 add(now, Calendar.DATE, -1) 为昨天此刻
     */
    public static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into larger fields; for example, adding 1 DATE on the last day of a
        // month moves to the first day of the next month.
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
