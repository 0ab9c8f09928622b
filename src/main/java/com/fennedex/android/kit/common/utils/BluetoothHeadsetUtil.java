/*
 * Declares a broadcast receiver type for headset status intents; its onReceive body is empty, so
 * each delivered broadcast is ignored.
 */
package com.fennedex.android.kit.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 蓝牙耳机连接状态工具类
 */
public class BluetoothHeadsetUtil {

    /**
     * 蓝牙耳机状态广播接收器
     */
    public static class BluetoothHeadsetStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
