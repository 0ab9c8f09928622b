package com.fennedex.base.base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application: keeps the running instance for code that has no Context at hand.
 * The instance is set as soon as the base context is attached, before any onCreate runs.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before ContentProvider and Application onCreate, so getInstance()
        // already works there.
        sInstance = this;
    }

    public static BaseApplication getInstance() {
        // Null before the application attaches its base context.
        return sInstance;
    }
}
