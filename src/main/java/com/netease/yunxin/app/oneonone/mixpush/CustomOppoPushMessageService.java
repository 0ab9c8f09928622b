/*
 * OPPO push message service whose onBind and processMessage overrides only call the parent
 * OppoPushMessageService, keeping the SDK's default behaviour for binding and messages.
 */
package com.netease.yunxin.app.oneonone.mixpush;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;
import com.netease.nimlib.sdk.mixpush.OppoPushMessageService;

public class CustomOppoPushMessageService extends OppoPushMessageService {

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // 交给云信 SDK 默认处理
        super.processMessage(context, dataMessage);
    }

}
