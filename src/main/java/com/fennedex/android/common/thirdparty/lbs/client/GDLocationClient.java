/*
 * Wraps the AMap location client as a LocationService singleton that keeps requesting fixes until
 * one succeeds, then saves it and stops. init builds the SDK client once, with privacy consent,
 * API key, options and listener. start and stop toggle it, and destroy frees it so a later init
 * can rebuild. The listener copies a successful result into LocationHelper on a background
 * executor, and on an error or null result it calls start. Every access to the SDK client is
 * synchronized on this instance.
 */
package com.fennedex.android.common.thirdparty.lbs.client;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fennedex.android.common.bean.LocationBean;
import com.fennedex.android.common.thirdparty.lbs.LocationService;
import com.fennedex.android.common.utils.LocationHelper;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;

public class GDLocationClient implements LocationService {

    private static final String TAG = GDLocationClient.class.getSimpleName();

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed client.
     */
    private static volatile GDLocationClient client;

    private Context context;

    private final String apiKey;

    private AMapLocationClient locationClient;

    /**
     * Only the first call's context and key are used; arguments passed on later calls are ignored.
     */
    public static GDLocationClient getInstance(Context context, String apiKey) {
        if (client == null) {
            synchronized (GDLocationClient.class) {
                if (client == null) {
                    client = new GDLocationClient(context, apiKey);
                }
            }
        }
        return client;
    }

    private GDLocationClient(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    @Override
    public void init() {
        synchronized (this) {
            // Repeated init calls are no-ops while a client exists; after destroy clears it, init
            // builds a new one.
            if (locationClient == null) {
                try {
                    // The privacy flags and key are set before the client is constructed, because
                    // the SDK checks consent when the client is created.
                    AMapLocationClient.updatePrivacyShow(context, true, true);
                    AMapLocationClient.updatePrivacyAgree(context,true);
                    AMapLocationClient.setApiKey(apiKey);
                    locationClient = new AMapLocationClient(context);
                    locationClient.setLocationOption(this.getDefaultOption());
                    locationClient.setLocationListener(locationListener);
                } catch (Exception e) {
                    // On failure locationClient stays null, so start, stop and destroy do nothing
                    // until an init succeeds.
                    Log.e(TAG, String.format("init gaode location service failed! %s", e.getLocalizedMessage()));
                }
            }
        }
    }

    @Override
    public void start() {
        synchronized (this) {
            // The isStarted guard makes start a no-op for a running client, so calling it again
            // does not restart location.
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.startLocation();
            }
        }
    }

    @Override
    public void stop() {
        synchronized (this) {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stopLocation();
            }
        }
    }

    @Override
    public void destroy() {
        synchronized (this) {
            // The client is destroyed whether started or already stopped, as after a successful
            // fix, and cleared so that init can build a new one.
            if (locationClient != null) {
                locationClient.onDestroy();
                locationClient = null;
            }
        }
    }

    private AMapLocationClientOption getDefaultOption() {
        // High accuracy mode without GPS priority, a 30 s HTTP timeout, continuous fixes every 2 s
        // with address data, and cached results allowed. The HTTPS protocol call is static, so it
        // applies to every option object, not just this one.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000L);
        option.setInterval(2000L);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    /**
     * Registered with the SDK client in init; its callbacks call back into start and stop, which
     * take the same lock as the rest of the class.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                Log.d(TAG, String.format("province %s, city %s, region %s, lat %s, lon %s",
                        location.getProvince(), location.getCity(), location.getDistrict(), location.getLatitude(),
                        location.getLongitude()));
                if (location.getErrorCode() == 0) {
                    // 定位成功，保存定位信息并停止定位
                    save(location);
                    // Stopping keeps the SDK client alive; only destroy releases it.
                    GDLocationClient.this.stop();
                } else {
                    // 定位失败，重新定位并输出错误码和错误信息
                    GDLocationClient.this.start();
                    Log.e(TAG, String.format("get location failed! errorCode %s, errorInfo %s, locationDetail %s",
                            location.getErrorCode(), location.getErrorInfo(), location.getLocationDetail()));
                }
            } else {
                // A null result is handled like an error and takes the same start path.
                GDLocationClient.this.start();
            }
        }

        private void save(final AMapLocation location) {
            // The mapping and update run on a pooled thread; the location object is captured as
            // final for the runnable.
            MultipleThreadExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    LocationBean bean = new LocationBean();
                    bean.setLatitude(location.getLatitude());
                    bean.setLongitude(location.getLongitude());
                    bean.setCountry(location.getCountry());
                    bean.setProvince(location.getProvince());
                    bean.setCity(location.getCity());
                    bean.setDistrict(location.getDistrict());
                    bean.setStreet(location.getStreet());
                    bean.setStreetNum(location.getStreetNum());
                    bean.setAddress(location.getAddress());
                    bean.setDescription(location.getDescription());
                    // The SDK reports accuracy as a float, which is widened to the bean's double.
                    bean.setAccuracy((double) location.getAccuracy());
                    LocationHelper.getInstance().updateLocation(bean);
                }
            });
        }
    };

}
