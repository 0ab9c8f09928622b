/*
 * Lazily created singleton holding the application context for the IM module; init must run before
 * getContext, which otherwise returns null.
 */
package com.fennedex.android.im.core;

import android.content.Context;

/**
 * IM 模块上下文
 */
public class IMCoreSdk {

    private Context context;

    private IMCoreSdk() {
    }

    public static IMCoreSdk getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    private static class InstanceHolder {
        static final IMCoreSdk instance = new IMCoreSdk();
    }
}
