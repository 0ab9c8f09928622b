/*
 * Builds the chat page's ChatUIConfig and installs it through ChatKitClient. It adds gift, voice
 * and video buttons to the input bar. Voice and video taps go through a balance check before a
 * call page opens. It also maps each message to a view type, so text, image and the listed custom
 * attachment types get their own view holders. setUserInfo and setSessionId should be called
 * before a call button is tapped, because startCall reads both fields to describe the callee.
 */
package com.netease.yunxin.app.oneonone.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.user.IBalanceChecker;
import com.fennedex.android.common.enums.IRechargeEntry;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.im.core.constant.MsgType;
import com.fennedex.android.rtc.yunxincallkit.model.UserModel;
import com.fennedex.android.rtc.yunxincallkit.utils.NavUtils;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.chatkit.viewholder.CustomChatTextMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.constant.CustomActionConstants;
import com.netease.yunxin.app.oneonone.ui.custommessage.BreakTheIceMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.GeneralHintMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.GiftMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.ImageMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.ProfileCardMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.SuperLikeMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.TextAutoMatchMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.TextWithPointsMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.TextWithRedPacketMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.TryAudioCallTipsMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.TryVideoCallTipsMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.model.YunxinUserInfoExtension;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatFactory;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatInputMenu;
import com.netease.yunxin.kit.chatkit.ui.model.ActionItem;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 聊天页配置：输入栏按钮、通话入口（余额检查）及自定义消息的 holder
 */
public class ChatUIConfigManager {
    /**
     * Action keys for the two call buttons; onCustomInputClick compares each tap's action with
     * them.
     */
    public static final String ACTION_TYPE_AUDIO_CALL = "ACTION_TYPE_AUDIO_CALL_ACTION";
    public static final String ACTION_TYPE_VIDEO_CALL = "ACTION_TYPE_VIDEO_CALL_ACTION";

    /**
     * Local view type ids for text and image messages. Custom messages use their attachment type
     * as the view type, so a custom type equal to 1 or 2 would be drawn by the text or image
     * holder.
     */
    private static final int VIEW_TYPE_TEXT = 1;
    private static final int VIEW_TYPE_IMAGE = 2;

    /**
     * 重新编辑撤回的消息
     */
    public final MutableLiveData<String> reEditRevokeMessageLiveData = new MutableLiveData<>();

    /**
     * Callee profile and accid used by startCall. When userInfo is null, avatar and nick come from
     * the extension built from it instead.
     */
    private NimUserInfo userInfo;
    private String sessionId;

    public void setUserInfo(NimUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void initChatUIConfig(Context context) {
        ChatUIConfig config = new ChatUIConfig();
        config.messageProperties = new MessageProperties();
        // SDK 未开启会话已读回执
        config.messageProperties.showP2pMessageStatus = false;
        config.chatInputMenu = new IChatInputMenu() {
            @Override
            public List<ActionItem> customizeInputBar(List<ActionItem> actionItemList) {
                // These three items are appended after whatever items the kit passes in, so they
                // appear at the end of the bar.
                actionItemList.add(new ActionItem(CustomActionConstants.CUSTOM_ACTION_TYPE_GIFT, R.mipmap.message_action_gift, "礼物"));
                actionItemList.add(new ActionItem(ACTION_TYPE_AUDIO_CALL, R.mipmap.message_action_voice, "语音"));
                actionItemList.add(new ActionItem(ACTION_TYPE_VIDEO_CALL, R.mipmap.message_action_video, "视频"));
                return actionItemList;
            }

            @Override
            public boolean onInputClick(Context context, View view, String action) {
                // Both click hooks share one handler, so the call buttons behave the same
                // whichever hook the kit invokes.
                return onCustomInputClick(context, view, action);
            }

            @Override
            public boolean onCustomInputClick(Context context, View view, String action) {
                if (TextUtils.equals(action, ACTION_TYPE_AUDIO_CALL)) {
                    startCall(context, false);
                    return true;
                }
                if (TextUtils.equals(action, ACTION_TYPE_VIDEO_CALL)) {
                    startCall(context, true);
                    return true;
                }
                return false;
            }
        };
        config.chatFactory = new IChatFactory() {
            @Override
            public int getItemViewType(ChatMessageBean messageBean) {
                // Text and image messages get the local ids. A custom message with a
                // CustomAttachment returns that attachment's type; for example, a gift attachment
                // yields MsgType.GIFT and selects GiftMessageViewHolder. Anything else returns -1.
                IMMessage message = messageBean.getMessageData().getMessage();
                if (message.getMsgType() == MsgTypeEnum.text) {
                    return VIEW_TYPE_TEXT;
                }
                if (message.getMsgType() == MsgTypeEnum.image) {
                    return VIEW_TYPE_IMAGE;
                }
                if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() instanceof CustomAttachment) {
                    return ((CustomAttachment) message.getAttachment()).getType();
                }
                return -1;
            }

            @Override
            public ChatBaseMessageViewHolder createViewHolder(ViewGroup parent, int viewType) {
                // One base binding is inflated for every view type. Types without a case return
                // null, including -1 and the accost, risk and assistant types registered in
                // IMUIKitUtil.
                ChatBaseMessageViewHolderBinding binding = ChatBaseMessageViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                switch (viewType) {
                    case VIEW_TYPE_TEXT:
                        return new CustomChatTextMessageViewHolder(binding, viewType);
                    case VIEW_TYPE_IMAGE:
                        return new ImageMessageViewHolder(binding, viewType);
                    case MsgType.GENERAL_HINT:
                        return new GeneralHintMessageViewHolder(binding, viewType);
                    case MsgType.GIFT:
                        return new GiftMessageViewHolder(binding, viewType);
                    case MsgType.TEXT_WITH_POINTS:
                        return new TextWithPointsMessageViewHolder(binding, viewType);
                    case MsgType.TEXT_WITH_RED_PACKET:
                        return new TextWithRedPacketMessageViewHolder(binding, viewType);
                    case MsgType.BREAK_THE_ICE:
                        return new BreakTheIceMessageViewHolder(binding, viewType);
                    case MsgType.TEXT_AUTO_MATCH:
                        return new TextAutoMatchMessageViewHolder(binding, viewType);
                    case MsgType.TRY_AUDIO_CALL_TIPS:
                        return new TryAudioCallTipsMessageViewHolder(binding, viewType);
                    case MsgType.TRY_VIDEO_CALL_TIPS:
                        return new TryVideoCallTipsMessageViewHolder(binding, viewType);
                    case MsgType.SUPER_LIKE:
                        return new SuperLikeMessageViewHolder(binding, viewType);
                    case MsgType.PROFILE_CARD:
                        return new ProfileCardMessageViewHolder(binding, viewType);
                    default:
                        return null;
                }
            }
        };
        // The anonymous handlers capture this manager, so startCall reads whatever userInfo and
        // sessionId hold at the moment of the tap.
        ChatKitClient.setChatUIConfig(config);
    }

    /**
     * 通话前检查余额：金币不足通话价格时弹出快捷充值
     */
    private void startCall(Context context, boolean video) {
        YunxinUserInfoExtension extension = YunxinUserInfoExtension.create(userInfo);
        // Prefers the uid from the profile extension and falls back to the accid. For example, an
        // empty extension uid with session "abc" gives uid "abc".
        String uid = !TextUtils.isEmpty(extension.getUid()) ? extension.getUid() : sessionId;
        // uid is the id passed to the balance check, while accid stays the IM session id.
        UserModel userModel = UserModel.builder()
                .uid(uid)
                .accid(sessionId)
                .avatar(userInfo != null ? userInfo.getAvatar() : extension.getAvatar())
                .nick(userInfo != null ? userInfo.getName() : extension.getNick())
                .build();
        IBalanceChecker.Callback callback = new IBalanceChecker.Callback() {
            @Override
            public void onSuccess(int coins, double points, int charge, double intimacy) {
                // Coins below the call price block the call. For example, 30 coins against a
                // charge of 50 opens quick recharge, while 50 against 50 opens the call page.
                if (coins < charge) {
                    // The recharge dialog needs a FragmentActivity; with any other context nothing
                    // is shown and no call starts.
                    if (context instanceof FragmentActivity) {
                        AppBizUtils.showRechargeDialog((FragmentActivity) context, video
                                ? IRechargeEntry.SOURCE.VIDEO_CHAT_DIALOG_HINT : IRechargeEntry.SOURCE.VOICE_CHAT_DIALOG_HINT);
                    }
                } else if (video) {
                    NavUtils.toCallVideoPage(context, userModel);
                } else {
                    NavUtils.toCallAudioPage(context, userModel);
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed check only shows a toast and no call is started, unlike the text path
                // in CustomChatP2PViewModel.
                ToastX.showShortToast(e.getMessage());
            }
        };
        // Both checks answer through the same callback, which uses the captured video flag to
        // choose the call page and the recharge source.
        if (video) {
            AppKit.getBalanceChecker().checkVideoCall(uid, callback);
        } else {
            AppKit.getBalanceChecker().checkAudioCall(uid, callback);
        }
    }
}
