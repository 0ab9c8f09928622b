// Stands in for the AMap location SDK (com.amap.api:location), which needs native code and its servers: the place comes from a setting.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Locates at the place the system properties give: app.location.province, app.location.city,
 * app.location.district, app.location.latitude, app.location.longitude. Without a city every fix
 * fails with error 12. The place is known at once, so the first fix is delivered within
 * startLocation, as a cached fix would be; then one per interval on the main looper until stopped
 * (or only one with once-location), as the SDK does.
 */
public class AMapLocationClient {
    public static final String PROPERTY_PREFIX = "app.location.";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean privacyAgreed;
    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = current();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        // The SDK refuses to build a client before the privacy consent is reported.
        if (!sPrivacyShown || !sPrivacyAgreed) {
            throw new Exception("privacy consent missing");
        }
        privacyAgreed = true;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    /**
     * The key is ignored in this stub; the AMap SDK takes it as the app's key for its location
     * service.
     */
    public static void setApiKey(String key) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (!privacyAgreed || started) {
            return;
        }
        started = true;
        locate.run();
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation current() {
        String city = System.getProperty(PROPERTY_PREFIX + "city");
        if (city == null || city.isEmpty()) {
            return new AMapLocation(12, "no place set (system property " + PROPERTY_PREFIX + "city)");
        }
        return new AMapLocation(System.getProperty(PROPERTY_PREFIX + "province"), city,
                System.getProperty(PROPERTY_PREFIX + "district"),
                Double.parseDouble(System.getProperty(PROPERTY_PREFIX + "latitude", "0")),
                Double.parseDouble(System.getProperty(PROPERTY_PREFIX + "longitude", "0")));
    }
}
