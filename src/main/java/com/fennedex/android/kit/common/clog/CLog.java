/*
 * Forwards info and error messages to android.util.Log under a prefixed tag; String.valueOf turns
 * a null message into the text "null".
 */
package com.fennedex.android.kit.common.clog;

import android.util.Log;

/**
 * 日志工具，tag 统一加上前缀便于过滤
 */
public class CLog {

    private static final String PREFIX = "CLog-";

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
