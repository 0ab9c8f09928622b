/*
 * Holds one shared string constant, the key autoCall.
 */
package com.fennedex.android.rtc.yunxincallkit.constant;

public class AppParams {

    public static final String AUTO_CALL = "autoCall";
}
