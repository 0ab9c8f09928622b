/*
 * Lists fully qualified class names of module initializers as plain strings, so this class
 * compiles without depending on those modules.
 */
package com.fennedex.android.common.config;

public class ModuleLifecycleReflexes {

    private static final String BaseInit = "com.fennedex.android.common.CommonModuleInit";
    private static final String MainInit = "com.fennedex.main.application.MainModuleInit";
    private static final String UserInit = "com.fennedex.user.UserModuleInit";
    private static final String LoginAiliaoInit = "com.fennedex.android.login.ailiao.LoginModuleInit";
    private static final String LoginXinyuInit = "com.fennedex.android.login.xinyu.LoginModuleInit";
    private static final String OneononeInit = "com.netease.yunxin.app.oneonone.OneononeModuleInit";
    private static final String BeautyInit = "com.netease.yunxin.kit.beauty.BeautyModuleInit";

    /**
     * The array order differs from the declaration order: BeautyInit comes second, right after
     * BaseInit, and the two login initializers come last, so code iterating the array sees this
     * sequence.
     */
    public static String[] initModuleNames = new String[]{
            BaseInit,
            BeautyInit,
            MainInit,
            UserInit,
            OneononeInit,
            LoginAiliaoInit,
            LoginXinyuInit
    };

}
