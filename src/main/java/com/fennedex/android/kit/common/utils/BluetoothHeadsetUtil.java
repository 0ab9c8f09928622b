package com.fennedex.android.kit.common.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 蓝牙耳机连接状态工具类
 */
public class BluetoothHeadsetUtil {

    private static volatile boolean sHeadsetConnected;

    public static boolean isBluetoothHeadsetConnected() {
        return sHeadsetConnected;
    }

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * 注册后跟踪耳机的连接与断开；关闭蓝牙视为断开
     */
    public static class BluetoothHeadsetStatusReceiver extends BroadcastReceiver {

        public void register(Context context) {
            context.registerReceiver(this, getIntentFilter());
        }

        public void unregister(Context context) {
            context.unregisterReceiver(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                sHeadsetConnected = state == BluetoothProfile.STATE_CONNECTED;
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                if (state == BluetoothAdapter.STATE_OFF) {
                    sHeadsetConnected = false;
                }
            }
        }
    }
}
