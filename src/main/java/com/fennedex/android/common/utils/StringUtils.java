/*
 * Null-or-empty checks for String and CharSequence; text that is only whitespace counts as
 * non-empty.
 */
package com.fennedex.android.common.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * null 或 "" 返回 true，只含空白的字符串不算空
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

}
