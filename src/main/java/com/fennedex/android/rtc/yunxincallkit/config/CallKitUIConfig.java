/*
 * Builds the options the call UI kit starts with, and the incoming-call notification it shows.
 * getCallKitUIOptions passes generateNotificationConfig in as the notification fetcher. It also
 * sends both one-to-one audio and video calls to CallActivity, so both call types share one
 * screen.
 */
package com.fennedex.android.rtc.yunxincallkit.config;

import com.alibaba.android.arouter.utils.TextUtils;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.kit.common.utils.GsonUtils;
import com.fennedex.android.rtc.yunxincallkit.R;
import com.fennedex.android.rtc.yunxincallkit.YunxinCallKitUI;
import com.fennedex.android.rtc.yunxincallkit.activity.CallActivity;
import com.fennedex.android.rtc.yunxincallkit.model.CustomCallParamExtraInfo;
import com.fennedex.android.rtc.yunxincallkit.utils.callkit.PartyNERtcCallExtension;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.nertc.ui.CallKitNotificationConfig;
import com.netease.yunxin.nertc.ui.CallKitUIOptions;

public class CallKitUIConfig {
    /**
     * The app key is read from the YunxinCallKitUI singleton each time this runs. rtcUid becomes
     * the current user's RTC id.
     */
    public static CallKitUIOptions getCallKitUIOptions(long rtcUid) {
        return new CallKitUIOptions.Builder()
                .rtcAppKey(YunxinCallKitUI.getInstance().getAppKey())
                .currentUserRtcUId(rtcUid)
                .timeOutMillisecond(30 * 1000L)
                .resumeBGInvitation(true)
                .notificationConfigFetcher(CallKitUIConfig::generateNotificationConfig)
                .rtcCallExtension(new PartyNERtcCallExtension())
                .initRtcMode(1)
                .enableOrder(true)
                .enableAutoJoinWhenCalled(false)
                .joinRtcWhenCall(false)
                .p2pVideoActivity(CallActivity.class)
                .p2pAudioActivity(CallActivity.class)
                .build();
    }

    private static CallKitNotificationConfig generateNotificationConfig(NEInviteInfo neInviteInfo) {
        // The parse result is null-checked below, so an invite without usable extra info still
        // gets a notification.
        CustomCallParamExtraInfo info = GsonUtils.fromLocalJson(neInviteInfo.extraInfo, CustomCallParamExtraInfo.class);
        String caller = neInviteInfo.callerAccId;
        // A non-empty caller name from the extra info wins. Otherwise the account id stays, as it
        // does when info is null or the name is empty.
        if (info != null && !TextUtils.isEmpty(info.getCallerUserName())) {
            caller = info.getCallerUserName();
        }
        // Only a callType equal to the audio channel value picks the audio text. Every other value
        // gets the video text.
        String content = neInviteInfo.callType == ChannelType.AUDIO.getValue() ?
                caller + YunxinCallKitUI.getInstance().getContext().getString(R.string.yunxin_callkit_notification_new_incoming_audio_call)
                :
                caller + YunxinCallKitUI.getInstance().getContext().getString(R.string.yunxin_callkit_notification_new_incoming_video_call);
        // The title is the app's name and the body is the caller text built above.
        return new CallKitNotificationConfig(
                R.drawable.appcfg_ic_notification,
                null,
                AppUtils.getAppName(YunxinCallKitUI.getInstance().getContext()),
                content
        );
    }
}
