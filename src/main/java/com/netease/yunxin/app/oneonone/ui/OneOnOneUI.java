/*
 * Holds the module's app key in a lazily created singleton; initialize stores the key and starts
 * IMCoreSdk, and getAppKey returns null until then.
 */
package com.netease.yunxin.app.oneonone.ui;

import android.app.Application;

import com.fennedex.android.im.core.IMCoreSdk;

/**
 * 1v1 模块入口
 */
public class OneOnOneUI {

    private String appKey;

    private OneOnOneUI() {
    }

    public static OneOnOneUI getInstance() {
        return InstanceHolder.instance;
    }

    public void initialize(Application application, String appKey) {
        this.appKey = appKey;
        IMCoreSdk.getInstance().init(application);
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The holder class is initialised on the first getInstance call, and Java's class
     * initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        static final OneOnOneUI instance = new OneOnOneUI();
    }
}
