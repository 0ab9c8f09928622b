/*
 * Starts a one-to-one audio or video call through the CallKit UI for a given peer. Both public
 * methods pass a channel type value to one private method. That method gathers the app version,
 * the caller's uid, nickname and avatar from UserInfoManager, and the peer's data into one
 * extra-info object. The object goes into the call parameters as its string form and into the push
 * config as the object itself. UserInfoManager must be filled first, or the caller fields are
 * empty strings.
 */
package com.fennedex.android.rtc.yunxincallkit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.rtc.yunxincallkit.model.CustomCallParamExtraInfo;
import com.fennedex.android.rtc.yunxincallkit.model.UserModel;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.kit.call.p2p.model.NECallPushConfig;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.base.CallParam;

import java.util.HashMap;
import java.util.Map;

public class NavUtils {

    private static final String TAG = "NavUtils";

    /**
     * 跳转呼叫页
     */
    private static void toCallPage(Context context, UserModel model, int callType) {
        // If CallKit is not initialised, no call parameters are built and no page opens; the user
        // only sees a short toast.
        if (!CallKitUI.INSTANCE.getInit()) {
            ToastX.showShortToast("callkit has not init");
            return;
        }
        CustomCallParamExtraInfo callParamExtraInfo = CustomCallParamExtraInfo.builder().appVersion(AppUtils.getVersionName(context)).appVCode(AppUtils.getVersionCode(context))
                .callerUid(UserInfoManager.getSelfUid()).callerUserName(UserInfoManager.getSelfNick()).callerUserAvatar(UserInfoManager.getSelfAvatar())
                .calledUid(model.getUid()).calledUserName(model.getNick()).calledUserAvatar(model.getAvatar())
                .build();
        CallParam callParam = new CallParam.Builder()
                .callType(callType)
                .callExtraInfo(callParamExtraInfo.toString())
                .calledAccId(model.getAccid())
                .callerAccId(UserInfoManager.getSelfAccid())
                .pushConfig(providePushConfig(context, callParamExtraInfo))
                .build();
        CallKitUI.startSingleCall(context, callParam);
    }


    /**
     * The third constructor argument is the caller's nickname, falling back to the self uid when
     * the nickname is null or empty: with nickname "" and uid "42" it is "42".
     */
    private static NECallPushConfig providePushConfig(Context context, CustomCallParamExtraInfo callParamExtraInfo) {
        String callerUid = UserInfoManager.getSelfUid();
        if (!TextUtils.isEmpty(callParamExtraInfo.getCallerUserName())) {
            callerUid = callParamExtraInfo.getCallerUserName();
        }
        Map<String, Object> pushExtra = new HashMap<>();
        // The push payload carries the extra-info object itself under "attachment".
        pushExtra.put("attachment", callParamExtraInfo);
        return new NECallPushConfig(
                true,
                AppUtils.getAppName(context),
                callerUid,
                pushExtra
        );
    }

    /**
     * 跳转语音呼叫
     */
    public static void toCallAudioPage(Context context, UserModel userModel) {
        toCallPage(context, userModel, ChannelType.AUDIO.getValue());
    }

    /**
     * 跳转视频呼叫
     */
    public static void toCallVideoPage(Context context, UserModel userModel) {
        toCallPage(context, userModel, ChannelType.VIDEO.getValue());
    }

}
