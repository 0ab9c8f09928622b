/*
 * Keeps the application Context in a static field: init must run before any call to
 * getApplicationContext, which throws instead of returning null.
 */
package com.fennedex.android.kit.common.utils;

import android.content.Context;

/**
 * 应用信息工具类
 */
public class CommonKitUtils {
    /**
     * Public and writable, so code can also set it directly without going through init.
     */
    public static Context appContext;

    /**
     * 获取应用上下文
     *
     * @return the application context
     */
    public static Context getApplicationContext() {
        Context context = appContext;
        if (context == null) {
            throw new NullPointerException("application failed.");
        }

        return context;
    }


    /**
     * 初始化appContext
     *
     * @param appContext 应用上下文
     */
    public static void init(Context appContext) {
        CommonKitUtils.appContext = appContext;
    }

}
