/*
 * Thin wrappers over android.util.Log that give debug, error and info messages a shared tag
 * prefix.
 */
package com.netease.yunxin.kit.beauty;

import android.os.Build;
import android.util.Log;

public class BeautyLogUtil {
    /**
     * Built once at class load, so tag X is logged under [NEBeauty]-> plus the device brand, a
     * colon and X.
     */
    private static final String PREFIX = "[NEBeauty]->" + Build.BRAND + ":";

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }
}
