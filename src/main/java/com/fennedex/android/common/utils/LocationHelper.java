/*
 * Caches a LocationBean and persists it in device MMKV storage under one fixed key. A lazily
 * created singleton loads the stored value when it is built, and each accessor reads or writes
 * that storage.
 */
package com.fennedex.android.common.utils;

import com.fennedex.android.common.bean.LocationBean;

/**
 * 位置信息
 **/
public class LocationHelper {

    /**
     * The Holder class is initialised on the first call, and class initialisation is thread-safe,
     * so the instance is built once.
     */
    public static LocationHelper getInstance() {
        return LocationHelper.Holder.INSTANCE;
    }

    private LocationHelper() {
        getLocation();
    }

    private static class Holder {
        private static final LocationHelper INSTANCE = new LocationHelper();
    }

    private LocationBean mLocation;

    /**
     * Re-reads storage on every call and overwrites the cached field, so writes made elsewhere are
     * picked up; if nothing is stored, it returns a new empty bean, never null.
     */
    public LocationBean getLocation() {
        mLocation = StorageUtils.deviceMMKV().getObject("V1:APP:LOCATION", LocationBean.class);
        if (mLocation == null) {
            mLocation = new LocationBean();
        }
        return mLocation;

    }

    public void updateLocation(LocationBean location) {
        this.mLocation = location;
        StorageUtils.deviceMMKV().putObject("V1:APP:LOCATION", location);
    }

    /**
     * After clearing, the next getLocation finds nothing stored and returns a fresh empty bean.
     */
    public void clearLocation() {
        mLocation = null;
        StorageUtils.deviceMMKV().remove("V1:APP:LOCATION");
    }

}
