// Stand-in for Pangle's TTAdSdk: starts without contacting anyone, and every ad request answers "no ad" (20005), so no ad ever completes.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    /** The "no ad to fill" answer of an ad request. */
    public static final int NO_AD = 20005;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean sInit;

    private static final TTAdManager AD_MANAGER = context -> (adSlot, listener) ->
            MAIN.post(() -> listener.onError(NO_AD, "no ad available"));

    public static boolean init(Context context, TTAdConfig config) {
        sInit = true;
        return true;
    }

    public static void start(Callback callback) {
        MAIN.post(() -> {
            if (sInit) {
                callback.success();
            } else {
                callback.fail(4000, "sdk not initialised");
            }
        });
    }

    public static boolean isInitSuccess() {
        return sInit;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
