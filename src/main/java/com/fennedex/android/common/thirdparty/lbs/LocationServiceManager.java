/*
 * Process-wide access point that returns the location service. init stores the context.
 * getLocationService reads the Gaode API key from the basic config and returns the
 * GDLocationClient singleton. That singleton keeps the context and key from the first call, so
 * init must run before the first request, and later key changes are ignored.
 */
package com.fennedex.android.common.thirdparty.lbs;

import android.content.Context;

import com.fennedex.android.common.api.bean.user.config.BasicConfigBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.thirdparty.lbs.client.GDLocationClient;

public class LocationServiceManager {

    private static final String TAG = LocationServiceManager.class.getSimpleName();

    private volatile static LocationServiceManager sManager;

    /**
     * 上下文，由 init 设置，请使用方保证生命周期
     */
    private Context context;

    /**
     * @return LocationServiceManager instance
     */
    public static LocationServiceManager getInstance() {
        // Double-checked locking; sManager is volatile so other threads see a fully built
        // instance.
        if (sManager == null) {
            synchronized (LocationServiceManager.class) {
                if (sManager == null) {
                    sManager = new LocationServiceManager();
                }
            }
        }
        return sManager;
    }

    private LocationServiceManager() {
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 获取定位功能
     *
     * @return LocationService
     */
    public LocationService getLocationService() {
        // The config is read on every call, but its key is only used if the client singleton does
        // not exist yet.
        BasicConfigBean basicConfig = AppKit.getConfigProvider().getBasicConfig();
        return GDLocationClient.getInstance(context, basicConfig.getGaodeLBSApiKey());
    }

}
