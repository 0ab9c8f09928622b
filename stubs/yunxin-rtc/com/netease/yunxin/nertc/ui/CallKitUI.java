// Stands in for the NetEase call kit (com.netease.yunxin.kit.call, com.netease.yunxin.nertc): plain, only the members this app calls; signalling goes through the IM stand-in.
package com.netease.yunxin.nertc.ui;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.nertc.ui.base.CallParam;

import java.util.UUID;

/**
 * Entry of the call UI: after init it opens the app's call page for an incoming invitation (with a
 * status-bar notice) and, through startSingleCall, for an outgoing one. The page gets the call as
 * the Serializable extra {@link #EXTRA_CALL_PARAM}.
 */
public final class CallKitUI {
    public static final CallKitUI INSTANCE = new CallKitUI();
    public static final String EXTRA_CALL_PARAM = "callkit_call_param";

    private static final String TAG = "CallKitUI";
    private static final String NOTIFICATION_CHANNEL = "callkit_invitation";
    private static final int NOTIFICATION_ID = 0x7ca11;

    private boolean init;
    private Context context;
    private CallKitUIOptions options;
    private NECallEngine engine;
    private CallParam pendingCall;

    private final NECallEngineDelegate delegate = new NECallEngineDelegate() {
        @Override
        public void onReceiveInvited(NEInviteInfo info) {
            CallParam param = new CallParam.Builder()
                    .callType(info.callType)
                    .callExtraInfo(info.extraInfo)
                    .callerAccId(info.callerAccId)
                    .calledAccId(NIMClient.getCurrentAccount())
                    .channelId(info.channelId)
                    .called(true)
                    .build();
            Intent intent = pageIntent(context, param);
            if (intent == null) {
                return;
            }
            showNotification(info, intent);
            context.startActivity(intent);
        }

        @Override
        public void onCallConnected(String channelId, int callType) {
            cancelNotification();
            if (options.rtcCallExtension != null) {
                options.rtcCallExtension.onCallConnected(callType);
            }
        }

        @Override
        public void onCallEnd(NECallEndInfo info) {
            cancelNotification();
            if (options.rtcCallExtension != null) {
                options.rtcCallExtension.onCallEnd();
            }
        }
    };

    private CallKitUI() {
    }

    public boolean getInit() {
        return init;
    }

    public CallKitUIOptions getOptions() {
        return options;
    }

    /** Once the user's IM account is logged in. */
    public static void init(Context context, CallKitUIOptions options) {
        INSTANCE.destroyEngine();
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCE.options = options;
        INSTANCE.engine = NECallEngine.sharedInstance();
        INSTANCE.engine.setTimeout(options.timeOutMillisecond);
        INSTANCE.engine.setCurrentUid(options.currentUserRtcUId);
        INSTANCE.engine.addCallDelegate(INSTANCE.delegate);
        if (INSTANCE.context instanceof Application) {
            ((Application) INSTANCE.context).unregisterActivityLifecycleCallbacks(INSTANCE.pageCallbacks);
            ((Application) INSTANCE.context).registerActivityLifecycleCallbacks(INSTANCE.pageCallbacks);
        }
        INSTANCE.init = true;
    }

    /** At logout: ends a running call and stops listening for invitations. */
    public static void destroy() {
        INSTANCE.destroyEngine();
        INSTANCE.init = false;
    }

    /**
     * Opens the caller's page; the invitation goes out once the page is created, as the kit's own
     * page places the call, so every answer reaches a page that listens.
     */
    public static void startSingleCall(Context context, CallParam param) {
        if (!INSTANCE.init) {
            Log.e(TAG, "startSingleCall before init");
            return;
        }
        if (INSTANCE.engine.getCallState() != NECallEngine.STATE_IDLE || TextUtils.isEmpty(param.getCalledAccId())) {
            Log.e(TAG, "startSingleCall while in a call");
            return;
        }
        CallParam outgoing = new CallParam.Builder()
                .callType(param.getCallType())
                .callExtraInfo(param.getCallExtraInfo())
                .callerAccId(param.getCallerAccId())
                .calledAccId(param.getCalledAccId())
                .channelId(UUID.randomUUID().toString())
                .called(false)
                .pushConfig(param.getPushConfig())
                .build();
        Intent intent = INSTANCE.pageIntent(context, outgoing);
        if (intent != null) {
            INSTANCE.pendingCall = outgoing;
            context.startActivity(intent);
        }
    }

    private final Application.ActivityLifecycleCallbacks pageCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            CallParam pending = pendingCall;
            Object param = activity.getIntent().getSerializableExtra(EXTRA_CALL_PARAM);
            if (pending != null && param instanceof CallParam
                    && pending.getChannelId().equals(((CallParam) param).getChannelId())) {
                pendingCall = null;
                engine.call(pending);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    };

    private void destroyEngine() {
        if (engine != null) {
            engine.hangup();
            engine.removeCallDelegate(delegate);
            engine = null;
        }
    }

    private Intent pageIntent(Context from, CallParam param) {
        Class<? extends Activity> page = param.getCallType() == ChannelType.AUDIO.getValue()
                ? options.p2pAudioActivity : options.p2pVideoActivity;
        // With no page class set for the call type, this gives null. An incoming invitation is
        // then dropped with no notice, and startSingleCall opens nothing. The real kit falls back
        // to its own built-in call pages instead.
        if (page == null) {
            return null;
        }
        Intent intent = new Intent(from, page);
        intent.putExtra(EXTRA_CALL_PARAM, param);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private void showNotification(NEInviteInfo info, Intent page) {
        if (options.notificationConfigFetcher == null) {
            return;
        }
        CallKitNotificationConfig config = options.notificationConfigFetcher.fetch(info);
        if (config == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                    config.title != null ? config.title : NOTIFICATION_CHANNEL, NotificationManager.IMPORTANCE_HIGH));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, page,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                .setSmallIcon(config.notificationIconRes)
                .setContentTitle(config.title)
                .setContentText(config.content)
                .setContentIntent(open)
                .setAutoCancel(true);
        if (config.notificationSound != null) {
            builder.setSound(config.notificationSound);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private void cancelNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
