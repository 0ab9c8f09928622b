/*
 * Tracks the teenager mode through one password stored under a single key in
 * StorageUtils.accountMMKV(). The mode counts as on whenever StringUtils.isNullOrEmpty rejects the
 * stored password.
 */
package com.fennedex.android.common.utils;

public class TeenagerUtils {
    /**
     * 当前是否为青少年模式
     *
     * @return true:青少年模式
     */
    public static boolean isTeenagerModel() {
        String password = TeenagerUtils.getTeenagerPassword();
        return !StringUtils.isNullOrEmpty(password);
    }

    /**
     * 设置青少年模式密码
     *
     * @param password 密码
     */
    public static void setTeenagerPassword(String password) {
        // All three accessors share this key, so setting, reading and clearing always refer to the
        // same stored value.
        StorageUtils.accountMMKV().putObject("V1:TEENAGER:PASSWORD", password);
    }

    /**
     * 获取青少年模式密码
     *
     * @return 青少年模式密码
     */
    public static String getTeenagerPassword() {
        return StorageUtils.accountMMKV().getObject("V1:TEENAGER:PASSWORD", String.class);
    }

    /**
     * 清除青少年模式密码
     */
    public static void clearTeenagerPassword() {
        StorageUtils.accountMMKV().remove("V1:TEENAGER:PASSWORD");
    }
}
