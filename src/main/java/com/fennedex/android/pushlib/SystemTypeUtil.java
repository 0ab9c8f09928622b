/*
 * Maps the manufacturer reported in Build.MANUFACTURER to one of six system-type constants. Brands
 * that share a system family map to the same constant, and any unmatched brand becomes SYS_OTHER.
 */
package com.fennedex.android.pushlib;

import android.os.Build;

import java.util.Locale;

/**
 * 手机系统类型，按厂商区分，用于选择推送通道和适配各家系统的差异
 */
public class SystemTypeUtil {

    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_COLOROS = "sys_coloros";
    public static final String SYS_FUNTOUCH = "sys_funtouch";
    public static final String SYS_OTHER = "sys_other";

    public static String getSystem() {
        // Lowercasing with Locale.ROOT keeps the match independent of the device language, e.g.
        // "HONOR" becomes "honor" and returns SYS_EMUI. A null manufacturer falls to the default
        // branch.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        switch (manufacturer) {
            case "huawei":
            case "honor":
                return SYS_EMUI;
            case "xiaomi":
            case "redmi":
                return SYS_MIUI;
            case "meizu":
                return SYS_FLYME;
            case "oppo":
            case "realme":
            case "oneplus":
                return SYS_COLOROS;
            case "vivo":
                return SYS_FUNTOUCH;
            default:
                return SYS_OTHER;
        }
    }
}
