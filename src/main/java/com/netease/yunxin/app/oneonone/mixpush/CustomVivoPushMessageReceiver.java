/*
 * Each override hands its arguments unchanged to the SDK's VivoPushMessageReceiver.
 */
package com.netease.yunxin.app.oneonone.mixpush;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver;
import com.vivo.push.model.UPSNotificationMessage;

/**
 * Vivo 推送(第三方厂商通道)消息接收器，交由云信 SDK 默认处理。
 */
public class CustomVivoPushMessageReceiver extends VivoPushMessageReceiver {

    /**
     * Declared final, so a subclass cannot replace this broadcast entry point.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        super.onNotificationMessageClicked(context, msg);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        // The registration id is not kept in this class; only the parent receives it.
        super.onReceiveRegId(context, regId);
    }
}
