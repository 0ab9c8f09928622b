/*
 * Process-wide singleton that posts, delays and cancels Runnables on a Handler bound to the main
 * looper, so any thread can hand UI work to the main thread.
 */
package com.fennedex.android.common.utils.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务分发
 */
public class Dispatch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Dispatch() {
    }

    private static class InstanceHolder {
        /**
         * The holder class defers creation until the first getInstance call, and JVM class
         * initialisation makes that creation thread-safe.
         */
        private static final Dispatch INSTANCE = new Dispatch();
    }

    public static Dispatch getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean post(Runnable runnable) {
        return mHandler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

}
