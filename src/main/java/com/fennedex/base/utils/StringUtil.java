/*
 * Turns any object into display text and maps null to the empty string.
 */
package com.fennedex.base.utils;

/**
 * 字符串工具类
 */
public class StringUtil {

    private StringUtil() {}

    /**
     * 去除 null：null 返回空串，其它返回 toString()
     */
    public static String removeNull(Object object) {
        return object == null ? "" : object.toString();
    }
}
