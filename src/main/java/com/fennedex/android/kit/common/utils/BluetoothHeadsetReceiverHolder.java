/*
 * Holds one broadcast receiver for Bluetooth headset status, created when the class loads, so
 * every caller that reads statusReceiver gets the same instance.
 */
package com.fennedex.android.kit.common.utils;

/**
 * 蓝牙耳机状态广播接收器的共享实例
 */
public abstract class BluetoothHeadsetReceiverHolder {
    public static final BluetoothHeadsetUtil.BluetoothHeadsetStatusReceiver statusReceiver = new BluetoothHeadsetUtil.BluetoothHeadsetStatusReceiver();
}
