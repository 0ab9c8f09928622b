/*
 * Runs a one-to-one chat screen: it builds the message list and input panels, watches incoming
 * messages and receipts, and sends outgoing messages through the view model together with the
 * chat's charge data. Callers supply the user id, chat info, both user profiles and the account
 * through setters, and setAccid reloads the panels, so it relies on init having run from
 * onActivityCreated. Gift, voice and video actions arrive as event-bus events. A click event first
 * checks intimacy, the wallet then comes back in an ObjectEvent, and checkWallet turns it into a
 * whole number of affordable units. Permissions are requested before the call screen opens. Robot
 * chats skip charges and show no actions.
 */
package com.fennedex.message.fragment;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.AppUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.base.views.CustomDialog;
import com.fennedex.common.event.ObjectEvent;
import com.fennedex.common.event.StringEvent;
import com.fennedex.common.utils.RewardVideoHelper;
import com.fennedex.message.R;
import com.fennedex.message.activity.NERTCVideoCallActivity;
import com.fennedex.message.bean.GiftListResponse;
import com.fennedex.message.bean.P2PChatInfo;
import com.fennedex.message.bean.WalletInfo;
import com.fennedex.message.databinding.MessageP2pChatFragmentBinding;
import com.fennedex.message.mvvm.view.IP2PMessageView;
import com.fennedex.message.mvvm.viewmodel.P2PMessageViewModel;
import com.fennedex.message.utils.GiftUtil;
import com.netease.nim.demo.session.extension.ImageGiftAttachment;
import com.netease.nim.demo.session.extension.PointsMsgAttachment;
import com.netease.nim.demo.session.extension.VideoRecordAttachment;
import com.netease.nim.uikit.Constants;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.GiftAction;
import com.netease.nim.uikit.business.session.actions.VideoChatAction;
import com.netease.nim.uikit.business.session.actions.VoiceChatAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 聊天界面基类
 */
public class P2PMessageFragment extends MvvmLazyTFragment<MessageP2pChatFragmentBinding, P2PMessageViewModel> implements ModuleProxy, IP2PMessageView, EasyPermissions.PermissionCallbacks {

    protected static final String TAG = "MessageActivity";

    /**
     * True for robot chats, read from the "type" argument; it hides the reward banner, empties the
     * action list and sends messages without a charge.
     */
    private boolean mIsRobot;

    // p2p对方Account
    protected String mAccid;
    /**
     * User id passed to the view model's send and chat-info requests, kept apart from the
     * messaging account in mAccid.
     */
    protected String mUid;
    protected SessionTypeEnum sessionType;
    // modules
    protected MessageListPanelEx messageListPanel;
    protected InputPanel inputPanel;
    private SessionCustomization customization;

    private Container container;

    /**
     * Registered and unregistered in registerObservers; each batch of received messages goes to
     * onMessageIncoming.
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    onMessageIncoming(messages);
                }
            };


    /**
     * Registered only when the UI kit options enable receipt handling; any receipt batch hands
     * control to messageListPanel.receiveReceipt without inspecting the receipts.
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
            messageListPanel.receiveReceipt();
        }
    };

    /**
     * Charge, intimacy and reward data for this chat, set by setData; while null, non-robot sends,
     * gifts and calls are held back and checkWallet returns -1.
     */
    private P2PChatInfo mChatInfo;
    /**
     * Affordable call units from the last wallet check, kept in a field so onPermissionsGranted
     * can start the call with it after the permission prompt returns.
     */
    private int mCheckWallet;
    protected UserInfo mUserInfo;
    protected UserInfo mMyUserInfo;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null here; a missing "type" key means a normal, non-robot chat.
        mIsRobot = getArguments().getBoolean("type", false);
        // The reward banner shows only when the ad switch is on and the chat is not a robot.
        if (UserInfoHelper.getInstance().getAdSwitch() && !mIsRobot) {
            viewDataBinding.messageBottomRewardContainer.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.messageBottomRewardContainer.setVisibility(View.GONE);
        }
        viewDataBinding.messageBottomRewardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RewardVideoHelper.loadAd(getContext(), "1");
            }
        });
        // init runs after mIsRobot is read because it uses that flag to build the action list.
        init();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the chatting account while paused lets notifications for this conversation
        // resume; onResume sets it again.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
    }

    @Override
    public void onResume() {
        super.onResume();

        // messageListPanel is null until init runs, so the account is set only after setup, and an
        // empty mAccid is skipped because setAccid may not have been called yet.
        if (messageListPanel != null) {
            if (!TextUtils.isEmpty(mAccid)) {
                NIMClient.getService(MsgService.class).setChattingAccount(mAccid, sessionType);
            }
            getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }
        if (inputPanel != null) {
            inputPanel.onDetach();
        }
        // Unregisters under the same receipt-option test used at registration, so the observers
        // added in init are removed together.
        registerObservers(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_p2p_chat_fragment;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected P2PMessageViewModel getViewModel() {
        return ViewModelProviders.of(this).get(P2PMessageViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public boolean isLongClickEnabled() {
        return false;
    }

    public boolean onBackPressed() {
        // Lets the input panel consume back presses first, and returns false when the panel does
        // not exist yet so the host handles the press.
        return inputPanel != null && inputPanel.onBackPressed();
    }

    protected boolean isAllowSendMessage(final IMMessage message) {
        // Without a customization every message is reported as not allowed.
        return customization != null && customization.isAllowSendMessage(message);
    }

    // 监听聊天消息
    private void registerObservers(boolean register) {
        // One method both registers and unregisters, depending on the flag, so the add and remove
        // paths stay symmetric.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(messageReceiptObserver, register);
        }
    }

    private void onMessageIncoming(List<IMMessage> messages) {
        // Null or empty batches are ignored.
        if (CommonUtil.isEmpty(messages)) {
            return;
        }
        messageListPanel.onIncomingMessage(messages);
        // After the messages are added and a read receipt is sent, the chat info for mUid is
        // requested again from the view model.
        messageListPanel.sendReceipt();

        viewModel.getChatInfo(mUid);
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        if (message != null) {


            // Robot chats use the overload without a charge and send the original message,
            // whatever its type.
            if (mIsRobot) {
                viewModel.sendMessage(mUid, message, isAllowSendMessage(message), inputPanel.getReplyMessage());
                return true;
            }
            // Plain text is wrapped in a points attachment that carries the text charge, the charm
            // level and the reward point. While mChatInfo is still null, nothing is sent and the
            // method reports false.
            if (mChatInfo == null) {
                return false;
            }
            if (message.getMsgType() == MsgTypeEnum.text && mChatInfo != null) {
                PointsMsgAttachment pointsMsgAttachment = new PointsMsgAttachment(message.getContent(), mChatInfo.getTextCharge(),
                        mChatInfo.getCharmLevel(), mChatInfo.getRewardPoint());
                //自定义消息类型
                IMMessage customMessage = MessageBuilder.createCustomMessage(message.getSessionId(), message.getSessionType(), message.getContent(), pointsMsgAttachment);
                viewModel.sendMessage(mUid, mChatInfo.getTextCharge(), customMessage, isAllowSendMessage(customMessage), inputPanel.getReplyMessage());
            } else if (mChatInfo != null) {
                // Non-text messages go out unwrapped but still carry the text charge to the view
                // model.
                viewModel.sendMessage(mUid, mChatInfo.getTextCharge(), message, isAllowSendMessage(message), inputPanel.getReplyMessage());
            }
        }
        // True is also returned for a null message, as on every path that reached the view model.
        return true;
    }

    @Override
    public void onInputPanelExpand() {
        // Keeps the newest message visible when the input area grows.
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the input panel, which must already exist.
        inputPanel.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Handles plain events by type; ObjectEvent and StringEvent payloads have their own
     * subscribers below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        switch (event.getType()) {
            case Constants.EVENT_MESSAGE_LIST_REFRESH:
                messageListPanel.refreshMessageList();
                break;

            case 14022:
                // Event type 14022 opens the coin screen directly.
                AppUtils.startMyCoin(getContext());
                break;

            case 14023:
                GiftListResponse.Gift gift = GiftUtil.getInstance().getSelectGift();
                // Both prices are parsed as doubles, and the gift is sent only when its price does
                // not exceed the current coin value and setData has provided mChatInfo.
                if (Double.parseDouble(gift.getPrice()) > Double.parseDouble(UserInfoHelper.getInstance().getUserInfo().getCoinValue())) {
                    // For example, a gift priced "50" against a coin value of "30" shows the
                    // recharge dialog, while a coin value of "50" or more lets the gift be sent.
                    showRechargeDialog();
                } else if (mChatInfo != null) {
                    ImageGiftAttachment attachment = new ImageGiftAttachment(gift.getId(),
                            gift.getName(), gift.getIco(), "1");
                    // Gift messages always target mAccid as a P2P session, are marked outgoing,
                    // and pass true and null in place of the allow check and the reply message.
                    IMMessage customMessage = MessageBuilder.createCustomMessage(mAccid, SessionTypeEnum.P2P, "你收到了一个礼物", attachment);
                    customMessage.setDirect(MsgDirectionEnum.Out);
                    viewModel.sendMessage(mUid, mChatInfo.getTextCharge(), customMessage, true, null);
                }
                break;

            case Constants.EVENT_ACTION_VOICE_CHAT_CLICK:
                // An ObjectEvent of this type carries the wallet result for the ObjectEvent
                // subscriber, so it is ignored here and does not trigger the coin check again.
                if (event instanceof ObjectEvent || mChatInfo == null) {
                    break;
                }
                // Voice calls need an intimacy of at least 100. Video calls, in the next case,
                // need at least 1000. Both are skipped until setData has provided mChatInfo.
                if (Double.parseDouble(mChatInfo.getIntimacy()) >= 100) {
                    // The event type is passed on; the ObjectEvent subscriber below handles
                    // WalletInfo results under the same voice and video types.
                    viewModel.checkCoin(event.getType());
                } else {
                    ToastUtil.show(getContext(), "亲密度不低于100才能与对方语音哦！");
                }
                break;
            case Constants.EVENT_ACTION_VIDEO_CHAT_CLICK:
                if (event instanceof ObjectEvent || mChatInfo == null) {
                    break;
                }
                // For example, an intimacy of "999.5" is refused and "1000" is accepted.
                if (Double.parseDouble(mChatInfo.getIntimacy()) >= 1000) {
                    viewModel.checkCoin(event.getType());
                } else {
                    ToastUtil.show(getContext(), "亲密度不低于1000才能与对方视频哦！");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(StringEvent event) {
        switch (event.getType()) {
            case Constants.EVENT_MESSAGE_REFRESH_ITEM:
                messageListPanel.refreshMessageItem(event.getMsg());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(ObjectEvent event) {
        switch (event.getType()) {
            case Constants.EVENT_ACTION_VOICE_CHAT_CLICK:
                //查询钱包 表示当前用户金额余额
                if (event.getObj() instanceof WalletInfo) {
                    // false selects the voice charge; a negative result means the balance cannot
                    // cover one unit.
                    mCheckWallet = checkWallet((WalletInfo) event.getObj(), false);
                    if (mCheckWallet >= 0) {
                        //检查权限是否已开启
                        if (!checkPermission(Manifest.permission.RECORD_AUDIO)) {
                            // Request code 14002 is matched in onPermissionsGranted to start the
                            // voice call once the microphone is allowed.
                            EasyPermissions.requestPermissions(this, "你需要允许应用获得音频权限方可正常使用语音通话功能", 14002, Manifest.permission.RECORD_AUDIO);
                        } else {
                            // mAccid is parsed as a long here, so the call path expects a numeric
                            // account.
                            NERTCVideoCallActivity.startCallOther(getContext(), mUserInfo, mMyUserInfo, mAccid, Long.parseLong(mAccid), mCheckWallet, false);
                        }
                    } else {
                        showRechargeDialog();
                    }
                }
                break;
            case Constants.EVENT_ACTION_VIDEO_CHAT_CLICK:
                //查询钱包 表示当前用户金额余额
                if (event.getObj() instanceof WalletInfo) {

                    // true selects the video charge instead of the voice charge.
                    mCheckWallet = checkWallet((WalletInfo) event.getObj(), true);

                    if (mCheckWallet >= 0) {
                        String[] mPermissions = {
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO
                        };
                        // Both camera and microphone must be granted; request code 14003 marks the
                        // video path in onPermissionsGranted.
                        if (!EasyPermissions.hasPermissions(getContext(), mPermissions)) {
                            EasyPermissions.requestPermissions(this, "你需要允许应用获得以下权限方可正常使用视频通话功能：录制音频、摄像头",
                                    14003, mPermissions);
                        } else {
                            NERTCVideoCallActivity.startCallOther(getContext(), mUserInfo, mMyUserInfo, mAccid, Long.parseLong(mAccid), mCheckWallet, true);

                        }
                    } else {
                        showRechargeDialog();
                    }
                }
                break;

            case Constants.EVENT_P2P_CHECK_COIN:
                // A message of "1" means the coin check passed and the carried IMMessage is added
                // to the list; any other value shows the recharge dialog.
                if ("1".equals(event.getMsg())) {
                    if (event.getObj() instanceof IMMessage) {
                        messageListPanel.onMsgSend((IMMessage) event.getObj());
                    }
                } else {
                    showRechargeDialog();
                }
                break;

            case 14024:
                // 发送通话记录消息，不推送
                if (event.getObj() instanceof VideoRecordAttachment) {
                    VideoRecordAttachment recordAttachment = (VideoRecordAttachment) event.getObj();
                    IMMessage recordMessage = MessageBuilder.createCustomMessage(mAccid, SessionTypeEnum.P2P, recordAttachment);
                    CustomMessageConfig config = new CustomMessageConfig();
                    // Push is turned off so the call record is sent without a notification.
                    config.enablePush = false;
                    recordMessage.setConfig(config);
                    recordMessage.setDirect(MsgDirectionEnum.Out);
                    viewModel.sendMessage(mUid, recordMessage, isAllowSendMessage(recordMessage), inputPanel.getReplyMessage());
                }
                break;
        }
    }


    private void showRechargeDialog() {
        showDialog("提示", "金币不足，请先充值", "确定", "取消", new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm) {
                    // Only the confirm button opens the coin screen; cancel just closes the
                    // dialog.
                    AppUtils.startMyCoin(getActivity());
                }
            }
        });
    }

    /**
     * Returns how many whole charge units the wallet covers, 0 when the chosen call type has no
     * positive charge, and -1 when the balance is missing or below one unit, mChatInfo is null, or
     * a value does not parse.
     */
    private int checkWallet(WalletInfo walletInfo, boolean isVideo) {
        try {
            if (walletInfo == null || TextUtils.isEmpty(walletInfo.getCoinValue())) {
                return -1;
            }

            if (isVideo && mChatInfo != null) {
                // An empty, zero or negative charge counts as free and returns 0, which callers
                // accept because they only refuse negative results.
                if (TextUtils.isEmpty(mChatInfo.getVideoCharge()) || !(Double.parseDouble(mChatInfo.getVideoCharge()) > 0)) {
                    return 0;
                } else {
                    // Example: coin value "250" and video charge "100" give 2.5, returned as 2; a
                    // coin value of "50" gives 0.5 and returns -1.
                    double videoLimit = Double.parseDouble(walletInfo.getCoinValue()) / Double.parseDouble(mChatInfo.getVideoCharge());

                    if (!(videoLimit >= 1)) {
                        return -1;
                    } else {
                        return (int) videoLimit;
                    }
                }
            } else if (!isVideo && mChatInfo != null) {
                // Same rules as the video branch, using the voice charge.
                if (TextUtils.isEmpty(mChatInfo.getVoiceCharge()) || !(Double.parseDouble(mChatInfo.getVoiceCharge()) > 0)) {
                    return 0;
                } else {
                    double voiceLimit = Double.parseDouble(walletInfo.getCoinValue()) / Double.parseDouble(mChatInfo.getVoiceCharge());

                    if (!(voiceLimit >= 1)) {
                        return -1;
                    } else {
                        return (int) voiceLimit;
                    }
                }
            }
        } catch (Exception e) {
            // Parse failures fall through to -1, so a malformed value leads callers to show the
            // recharge dialog.
            e.printStackTrace();
        }

        return -1;
    }

    public void init() {
        sessionType = SessionTypeEnum.P2P;
        // The common P2P customization is fetched only when none is set yet, and its action list
        // is changed in place below.
        if (this.customization == null) {
            this.customization = NimUIKit.getCommonP2PSessionCustomization();
        }

        // The container ties the activity, session type and this proxy together and is passed to
        // both panels; reload later points it at the account.
        container = new Container(getActivity(), sessionType, this, true);

        messageListPanel = new MessageListPanelEx(container, viewDataBinding.messageActivityBackground,
                viewDataBinding.messageActivityListViewContainer, viewDataBinding.messageListView, null);

        if (this.customization.actions == null) {
            this.customization.actions = new ArrayList<>();
        }
        // Default actions are added only to an empty list, so existing actions are kept and
        // repeated init calls do not add duplicates.
        if (this.customization.actions.isEmpty() && !mIsRobot) {
            this.customization.actions.add(new GiftAction());
            this.customization.actions.add(new VoiceChatAction());
            this.customization.actions.add(new VideoChatAction());
        }
        if (mIsRobot) {
            // Robot chats end up with no input actions, whatever the list held.
            this.customization.actions.clear();
        }
        inputPanel = new InputPanel(container, viewDataBinding.messageActivityLayout, this.customization.actions);
        // Observers are registered after the list panel exists because the incoming-message and
        // receipt callbacks both use it.
        registerObservers(true);

        if (this.customization != null) {
            messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
        }
        // initModel runs before any send or chat-info request can reach the view model.
        viewModel = new P2PMessageViewModel();
        viewModel.initModel();
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        // 设置当前聊天对象账号，以取消对其消息通知
        NIMClient.getService(MsgService.class).setChattingAccount(mAccid, sessionType);
    }

    @Override
    public void onItemFooterClick(IMMessage message) {

    }

    @Override
    public void onReplyMessage(IMMessage item) {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onDataLoaded(List<RecentContact> recentContacts, boolean noMoreData) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Each request code starts the matching call with the unit count saved in mCheckWallet:
        // 14003 for video and 14002 for voice.
        if (requestCode == 14003) {
            NERTCVideoCallActivity.startCallOther(getContext(), mUserInfo, mMyUserInfo, mAccid, Long.parseLong(mAccid), mCheckWallet, true);

        } else if (requestCode == 14002) {
            NERTCVideoCallActivity.startCallOther(getContext(), mUserInfo, mMyUserInfo, mAccid, Long.parseLong(mAccid), mCheckWallet, false);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    public void reload(){
        // Uses the container and panels created in init, so reload depends on init having run; it
        // points all of them at the current account.
        container.setAccount(mAccid);
        messageListPanel.reload(container, null);
        inputPanel.reload(container);
    }

    public void setData(P2PChatInfo p2PChatInfo) {
        mChatInfo = p2PChatInfo;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public void setAccid(String accid) {
        Log.d("p2pmessage","accid:" + accid);
        // Only the first non-empty account is taken; later calls are logged but change nothing and
        // do not reload.
        if(TextUtils.isEmpty(mAccid)) {
            mAccid = accid;
            reload();
        }

    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public void setMyUserInfo(UserInfo userInfo) {
        mMyUserInfo = userInfo;
    }
}
