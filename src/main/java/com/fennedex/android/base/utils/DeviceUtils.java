package com.fennedex.android.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtils {

    private DeviceUtils() {}

    /**
     * Android ID (SSAID)
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * IMEI is not readable by apps since Android 10, and the app does not ask for the phone
     * permission, so it is always empty.
     */
    public static String getImei() {
        return "";
    }

    /**
     * OAID needs the device vendors' identifier SDK, which the app does not ship; always empty.
     */
    public static String getOaid() {
        return "";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本，例如 "14"
     */
    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static int getSDK() {
        return Build.VERSION.SDK_INT;
    }
}
