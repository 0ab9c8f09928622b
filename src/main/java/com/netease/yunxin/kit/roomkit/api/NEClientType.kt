/*
 * Lists the client platform types and parses their names back into values.
 */
package com.netease.yunxin.kit.roomkit.api

import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

enum class NEClientType {
    /**
     * 未知的
     */
    UNKNOWN,

    /**
     * iOS 端
     */
    IOS,

    /**
     * Android 端
     */
    ANDROID,

    /**
     * PC 端
     */
    PC,

    /**
     * Web 端
     */
    WEB,

    /**
     * SIP 设备
     */
    SIP,

    /**
     * Mac 端
     */
    MAC,

    /**
     * MINIAPP 端
     */
    MINIAPP;

    companion object {
        /**
         * Matching is exact and case-sensitive against the constant names. Null, the string
         * "UNKNOWN" itself, or any other string logs an error and returns UNKNOWN, so parsing
         * never throws.
         */
        fun fromValue(value: String?): NEClientType {
            return when (value) {
                IOS.name -> IOS
                ANDROID.name -> ANDROID
                PC.name -> PC
                WEB.name -> WEB
                SIP.name -> SIP
                MAC.name -> MAC
                MINIAPP.name -> MINIAPP
                else -> {
                    RoomLog.e("NEClientType", "parse failure， Unable to identify: $value")
                    UNKNOWN
                }
            }
        }
    }
}
