/*
 * OPPO app-push message service whose two overrides, processMessage and onBind, pass straight to
 * the SDK's OppoAppPushMessageService, so its default handling applies unchanged.
 */
package com.netease.yunxin.app.oneonone.mixpush;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;
import com.netease.nimlib.sdk.mixpush.OppoAppPushMessageService;

public class CustomOppoAppPushMessageService extends OppoAppPushMessageService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // 交给云信 SDK 默认处理
        super.processMessage(context, dataMessage);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }
}
