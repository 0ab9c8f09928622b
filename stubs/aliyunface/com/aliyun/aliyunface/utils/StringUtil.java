// Stand-in for Aliyun face's StringUtil.
package com.aliyun.aliyunface.utils;

public class StringUtil {
    public static boolean isNullorEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
