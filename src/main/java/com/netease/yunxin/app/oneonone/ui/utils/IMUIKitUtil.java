/*
 * Starts the IM stack in one call: the IMCoreSdk core, then the NIM client with the given login
 * info and options, then ChatKitClient. After that it registers an attachment class for each
 * custom message type, so incoming custom messages can be parsed into those classes. Registration
 * happens after ChatKitClient.init within the same call.
 */
package com.netease.yunxin.app.oneonone.ui.utils;

import android.app.Application;

import com.fennedex.android.im.core.IMCoreSdk;
import com.fennedex.android.im.core.constant.MsgType;
import com.fennedex.android.im.yunxin.msg.custom.AccostMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.AssistantMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.BreakTheIceMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.CommonRiskAttachment;
import com.fennedex.android.im.yunxin.msg.custom.GeneralHintMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.GiftMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.PrivacyRiskAttachment;
import com.fennedex.android.im.yunxin.msg.custom.ProfileCardMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.SuperLikeMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.TextAutoMatchMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.TextWithPointsMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.TextWithRedPacketMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.TryAudioCallTipsMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.TryVideoCallTipsMessageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;

/**
 * 云信 IM 及聊天组件初始化
 */
public class IMUIKitUtil {

    public static void initIMUIKit(Application application, LoginInfo loginInfo, SDKOptions options) {
        IMCoreSdk.getInstance().init(application);
        NIMClient.init(application, loginInfo, options);
        ChatKitClient.init(application);

        // 自定义消息
        ChatKitClient.addCustomAttach(MsgType.GENERAL_HINT, GeneralHintMessageAttachment.class);
        // Each MsgType value maps to one attachment class. ChatUIConfigManager uses these same
        // values as view types, so a type added here also needs a case in its createViewHolder to
        // get its own holder.
        ChatKitClient.addCustomAttach(MsgType.GIFT, GiftMessageAttachment.class);
        ChatKitClient.addCustomAttach(MsgType.TEXT_WITH_POINTS, TextWithPointsMessageAttachment.class);
        ChatKitClient.addCustomAttach(MsgType.TEXT_WITH_RED_PACKET, TextWithRedPacketMessageAttachment.class);
        ChatKitClient.addCustomAttach(MsgType.BREAK_THE_ICE, BreakTheIceMessageAttachment.class);
        ChatKitClient.addCustomAttach(MsgType.TEXT_AUTO_MATCH, TextAutoMatchMessageAttachment.class);
        // The accost, privacy-risk, common-risk and assistant types are parsed here but have no
        // case in ChatUIConfigManager.createViewHolder.
        ChatKitClient.addCustomAttach(MsgType.ACCOST_MESSAGE_TYPE, AccostMessageAttachment.class);
        ChatKitClient.addCustomAttach(MsgType.PRIVACY_RISK_MESSAGE_TYPE, PrivacyRiskAttachment.class);
        ChatKitClient.addCustomAttach(MsgType.COMMON_RISK_MESSAGE_TYPE, CommonRiskAttachment.class);
        ChatKitClient.addCustomAttach(MsgType.ASSISTANT_MESSAGE, AssistantMessageAttachment.class);
        ChatKitClient.addCustomAttach(MsgType.TRY_AUDIO_CALL_TIPS, TryAudioCallTipsMessageAttachment.class);
        ChatKitClient.addCustomAttach(MsgType.TRY_VIDEO_CALL_TIPS, TryVideoCallTipsMessageAttachment.class);
        ChatKitClient.addCustomAttach(MsgType.SUPER_LIKE, SuperLikeMessageAttachment.class);
        ChatKitClient.addCustomAttach(MsgType.PROFILE_CARD, ProfileCardMessageAttachment.class);
    }
}
