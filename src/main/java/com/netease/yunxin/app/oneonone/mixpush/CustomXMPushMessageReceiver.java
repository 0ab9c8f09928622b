/*
 * Mi push receiver that passes every callback to the SDK's MiPushMessageReceiver first.
 * onCommandResult then also records, per receiver instance, the arguments of commands that
 * succeeded.
 */
package com.netease.yunxin.app.oneonone.mixpush;

import android.content.Context;

import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

/**
 * 小米推送(第三方厂商通道)消息接收器，交由云信 SDK 默认处理，并记录命令执行结果。
 */
public class CustomXMPushMessageReceiver extends MiPushMessageReceiver {
    private static final String TAG = "CustomXMPushMessageReceiver";

    /**
     * Each of these fields starts null and changes only when a matching command reports success.
     * mStartTime and mEndTime are set together from accept-time.
     */
    private String mRegId;
    private String mAlias;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // The parent runs before the local bookkeeping, so the SDK sees every command result,
        // including failed ones.
        super.onCommandResult(context, message);

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Absent arguments become null instead of throwing. An empty or null list leaves both
        // values null, and a one-element list fills only cmdArg1.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // 结果码 0 表示成功
        if ("register".equals(command)) {
            // A non-zero result code leaves the stored value as it was; the same check repeats for
            // each command.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // accept-time is the only command that reads two arguments. For example, arguments
                // [a, b] give mStartTime a and mEndTime b.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }
}
