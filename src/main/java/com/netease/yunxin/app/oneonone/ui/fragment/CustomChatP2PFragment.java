/*
 * Customizes the one-to-one chat screen on top of the base P2P chat fragment. It installs its own
 * message proxy, so text, audio and custom sends and input-menu actions (except the gift action)
 * first read a cached mute status and show a countdown dialog instead of sending while the mute
 * lasts. Press-and-hold voice recording runs through a touch listener on the audio text view, an
 * AudioInputManager and an AudioInputDialog that tracks whether the finger is inside the dialog's
 * rectangle. Media picking and an extra bottom view depend on an intimacy value fetched from the
 * server and on thresholds in an experiment config. Gifts chosen in a gift dialog become custom
 * messages with an optional effect animation. initData refreshes the mute status from the server
 * and caches it, and tryShowCountDownDialog reads that cache.
 */
package com.netease.yunxin.app.oneonone.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.gift.GiftAmountItemBean;
import com.fennedex.android.common.api.bean.gift.GiftConfigItemBean;
import com.fennedex.android.common.api.bean.im.P2PChatInfo;
import com.fennedex.android.common.api.bean.ucenter.AppLockStatusBean;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.effect.EEffectType;
import com.fennedex.android.common.effect.EffectManager;
import com.fennedex.android.common.effect.EffectSource;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.gift.OnSendGiftListener;
import com.fennedex.android.common.gift.dialog.GiftDialog;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.ui.dialog.CountdownDialog;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.android.im.core.bean.GiftBean;
import com.fennedex.android.im.yunxin.msg.custom.GiftMessageAttachment;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.im.chat.manager.RecentMessageManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.constant.CustomActionConstants;
import com.netease.yunxin.app.oneonone.ui.dialog.AudioInputDialog;
import com.netease.yunxin.app.oneonone.ui.model.YunxinUserInfoExtension;
import com.netease.yunxin.app.oneonone.ui.utils.AudioInputManager;
import com.netease.yunxin.app.oneonone.ui.utils.ChatUIConfigManager;
import com.netease.yunxin.app.oneonone.ui.utils.OneOnOneUtils;
import com.netease.yunxin.app.oneonone.ui.view.CustomChatBottomView;
import com.netease.yunxin.app.oneonone.ui.viewmodel.CustomChatP2PViewModel;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageProxy;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView;
import com.netease.yunxin.kit.chatkit.ui.normal.view.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Overrides the base fragment's view model, view setup and data loading hooks. The view fields
 * below are filled in initView and initViewModel, so callbacks that use them rely on those hooks
 * having run.
 */
public class CustomChatP2PFragment extends ChatP2PFragment {

    /**
     * Single recorder shared by the touch listener and the audio dialog. It is paused in onPause
     * and destroyed in onDestroy.
     */
    private final AudioInputManager audioInputManager = new AudioInputManager();

    private static final int REQUEST_PERMISSION = 0;

    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private static final int REQUEST_VIDEO_PERMISSION = 2;

    private static final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION_ALBUM = 3;

    private static final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION_FILE = 4;

    /**
     * Minimum recording length, in the unit sendAudio receives. A length of 999 is rejected with a
     * too-short toast, while 1000 is sent.
     */
    private static final int AUDIO_MESSAGE_MIN_LENGTH = 1000;

    /**
     * Input-bar views looked up from rootView in initView. mAudioTv is the hold-to-talk area, and
     * mAudioIv toggles its visibility.
     */
    private ImageView mAudioIv;
    private ImageView mEmojiIv;
    private MessageBottomLayout messageInputLayout;
    private TextView mAudioTv;

    /**
     * Plays gift effects. It is created in initViewModel, released in onDestroy, and null-checked
     * before each use.
     */
    private EffectManager mEffectManager;

    /**
     * Initialized with a context in initView and given user info and the session id in initData.
     * Its re-edit live data is observed in initObserver.
     */
    private final ChatUIConfigManager chatUIConfigManager = new ChatUIConfigManager();

    /**
     * Set on chatView and on every custom bottom view, so input from both goes through these
     * methods and their mute checks.
     */
    private final IMessageProxy messageProxy =
            new IMessageProxy() {
                @Override
                public void pickMedia() {
                    // Does not open the picker directly. The no-argument onPickMedia first fetches
                    // intimacy and may show a dialog instead.
                    onPickMedia();
                }

                @Override
                public void takePicture() {
                    // Camera permission is requested on every call. If it is not fully granted,
                    // the callback does nothing further.
                    PermissionHelper.requestCameraPermission(
                            requireContext(),
                            allGranted -> {
                                if (allGranted) {
                                    startTakePicture();
                                }
                            });
                }

                @Override
                public void captureVideo() {
                    PermissionHelper.requestCameraPermission(
                            requireContext(),
                            allGranted -> {
                                if (allGranted) {
                                    startCaptureVideo();
                                }
                            });
                }

                @Override
                public boolean hasPermission(String permission) {
                    // A null or empty permission name answers false without consulting
                    // PermissionHelper.
                    if (TextUtils.isEmpty(permission)) {
                        return false;
                    }
                    return PermissionHelper.isGranted(requireContext(), permission);
                }

                @Override
                public boolean sendFile() {
                    // Requests image/video permission before picking a file. It returns true at
                    // once, so the caller treats the action as handled whether or not the picker
                    // opens later.
                    PermissionHelper.requestImageVideoPermission(
                            requireContext(),
                            allGranted -> {
                                if (allGranted) {
                                    startPickFile();
                                }
                            });
                    return true;
                }

                @Override
                public boolean sendTextMessage(String text, ChatMessageBean replyMessage) {

                    // For a muted user the countdown dialog is shown, and true reports the input
                    // as consumed, so nothing is sent.
                    if (tryShowCountDownDialog()) return true;

                    // Check if the text is not empty
                    if (TextUtils.isEmpty(text) || TextUtils.getTrimmedLength(text) < 1) {
                        // Whitespace-only input such as three spaces has a trimmed length of 0, so
                        // it is rejected here with a toast.
                        Toast.makeText(
                                        getContext(),
                                        R.string.chat_send_null_message_tips,
                                        Toast.LENGTH_SHORT)
                                .show();
                        return true;
                    }

                    // Both stay null unless the session is a Team session with a non-null
                    // aitManager. In that case the send carries @ data.
                    List<String> aitUsers = null;
                    Map<String, Object> aitExtensions = null;

                    // Handle @ functionality for team sessions
                    if (aitManager != null && sessionType == SessionTypeEnum.Team) {
                        aitUsers = aitManager.getAitTeamMember();

                        // If there are @ users, create extension map
                        if (aitUsers != null && aitUsers.size() > 0) {
                            aitExtensions = new HashMap<>();
                            // The extension map is created, with the @ data stored under the key
                            // yxAitMsg, only when at least one member was picked.
                            aitExtensions.put("yxAitMsg", aitManager.getAitData());
                        }
                    }

                    // Send message
                    if (replyMessage == null) {
                        viewModel.sendTextMessage(text, aitUsers, aitExtensions);
                    } else {
                        // A reply passes the underlying message object taken from the reply bean,
                        // together with the same @ data as a plain send.
                        viewModel.replyTextMessage(
                                text, replyMessage.getMessageData().getMessage(), aitUsers, aitExtensions);
                    }

                    // Reset @ functionality state
                    if (aitManager != null) {
                        // Cleared after each send so the next message does not reuse these @
                        // members.
                        aitManager.reset();
                    }
                    return true;
                }

                @Override
                public boolean sendAudio(File audioFile, long audioLength, ChatMessageBean replyMessage) {

                    if (tryShowCountDownDialog()) return true;

                    // Recordings below the minimum are dropped with a toast and their file is not
                    // sent. Either branch returns true.
                    if (audioLength < AUDIO_MESSAGE_MIN_LENGTH) {
                        ToastX.showShortToast(com.netease.yunxin.kit.chatkit.ui.R.string.chat_message_audio_to_short);
                    } else {
                        viewModel.sendAudioMessage(audioFile, audioLength);
                    }
                    return true;
                }

                @Override
                public boolean sendCustomMessage(MsgAttachment data, String pushContent) {

                    if (tryShowCountDownDialog()) return true;

                    // pushContent is handed to the view model unchanged.
                    viewModel.sendCustomMessage(data, pushContent);
                    return true;
                }

                @Override
                public boolean onActionClick(View view, String actionType) {
                    // The gift action is checked before the mute check, so a muted user can still
                    // open the gift dialog.
                    if (TextUtils.equals(actionType, CustomActionConstants.CUSTOM_ACTION_TYPE_GIFT)) {
                        handleGiftAction();
                        return true;
                    }

                    if (tryShowCountDownDialog()) return true;

                    // Other actions go to the configured input menu. Without chatConfig or its
                    // menu, the click is reported as unhandled.
                    if (chatConfig != null && chatConfig.chatInputMenu != null) {
                        return chatConfig.chatInputMenu.onInputClick(getContext(), view, actionType);
                    }
                    return false;
                }

                @Override
                public void onCustomAction(View view, String actionTxt) {
                    if (tryShowCountDownDialog()) return;

                    if (chatConfig != null && chatConfig.chatInputMenu != null) {
                        chatConfig.chatInputMenu.onCustomInputClick(getContext(), view, actionTxt);
                    }
                }

                @Override
                public String getSessionId() {
                    return sessionID;
                }

                @Override
                public SessionTypeEnum getSessionType() {
                    return sessionType;
                }

                // Typing state, location and call callbacks have empty bodies, so these inputs
                // have no effect on this screen.
                @Override
                public void onTypeStateChange(boolean isTyping) {}

                @Override
                public void sendLocationLaunch() {}

                @Override
                public void audioCall() {}

                @Override
                public void videoCall() {}
            };

    /**
     * Whether the finger was last inside the dialog's rectangle, as set on ACTION_MOVE. ACTION_UP
     * passes it to endAudioRecord, and it also drives the dialog's cancel UI.
     */
    private boolean isInsideView;

    /**
     * Created on first show and reused after that, bound to this sessionID and the shared
     * recorder.
     */
    private AudioInputDialog dialog;

    @Override
    protected void initViewModel() {
        // Replaces the base view model with the custom subclass, scoped to this fragment, and
        // always initializes it as a P2P session.
        viewModel = new ViewModelProvider(this).get(CustomChatP2PViewModel.class);
        viewModel.init(sessionID, SessionTypeEnum.P2P);

        if (chatConfig != null && chatConfig.chatListener != null) {
            // The chat listener is told about the session only after the view model exists.
            chatConfig.chatListener.onSessionChange(sessionID, sessionType);
        }

        if (chatConfig != null && chatConfig.messageProperties != null) {
            viewModel.setShowReadStatus(chatConfig.messageProperties.showP2pMessageStatus);
        }

        // Tied to the host activity; requireActivity throws if the fragment is not attached at
        // this point.
        mEffectManager = new EffectManager(requireActivity());
    }

    @Override
    protected void initView() {
        // super runs first so that rootView and chatView exist before the lookups below.
        super.initView();

        chatUIConfigManager.initChatUIConfig(getContext());

        chatView.setMessageProxy(messageProxy);

        mAudioIv = rootView.findViewById(R.id.chat_message_input_audio_iv);
        mEmojiIv = rootView.findViewById(R.id.chat_message_input_emoji_iv);
        mAudioTv = rootView.findViewById(R.id.chat_message_input_aduio_tv);

        EmojiPickerView emojiPickerView = rootView.findViewById(R.id.chat_message_emoji_view);

        EditText et_input = rootView.findViewById(R.id.chat_message_input_et);
        // Sets the keyboard action to Send; setRawInputType changes only the input class reported
        // to the keyboard.
        et_input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        et_input.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // Each global layout pass re-checks the emoji picker's visibility and swaps the emoji
        // icon, so the icon follows the picker however it was toggled.
        ViewTreeObserver vto = emojiPickerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(
                () -> {
                    if (emojiPickerView.getVisibility() == View.VISIBLE) {
                        mEmojiIv.setImageResource(R.drawable.one_on_one_chat_emoji_red_icon);
                    } else {
                        mEmojiIv.setImageResource(R.drawable.one_on_one_chat_emoji_icon);
                    }
                });

        messageInputLayout = rootView.findViewById(R.id.inputView);

        // Voice Input
        mAudioTv.setOnTouchListener(
                (v, event) -> {
                    // ACTION_DOWN opens recording through showAudioInputDialog, unless the user is
                    // in a voice room, which only shows a toast.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Show voice input dialog
                        if (OneOnOneUtils.isInVoiceRoom()) {
                            ToastX.showShortToast(R.string.one_on_one_other_you_are_in_the_chatroom);
                        } else {
                            showAudioInputDialog();
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Determine whether to cancel audio recording
                        if (dialog != null) {
                            // Raw coordinates are screen-relative, unlike getX/getY, which are
                            // relative to mAudioTv.
                            int x = (int) event.getRawX();
                            int y = (int) event.getRawY();
                            isInsideView = dialog.getFlViewRect().contains(x, y);
                            dialog.showCancelAudioSendUI(isInsideView);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // End audio recording
                        if (dialog != null) {
                            // Ends recording with the last hit-test result and then closes the
                            // dialog. The dialog object is kept for reuse.
                            audioInputManager.endAudioRecord(isInsideView);
                            dismissAudioInputDialog();
                        }
                    }
                    // Returning true consumes the gesture so the later MOVE and UP events keep
                    // arriving here.
                    return true;
                });

        mAudioTv
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        () -> {
                            // On each layout pass while the view is visible, its screen bounds go
                            // to a showing dialog. For example, left 100, top 1800, width 600 and
                            // height 120 give right 700 and bottom 1920.
                            if (mAudioTv.getVisibility() == View.VISIBLE) {
                                int[] location = new int[2];
                                // Gets the location of the control in the screen
                                mAudioTv.getLocationOnScreen(location);

                                int left = location[0];
                                int top = location[1];
                                int right = left + mAudioTv.getWidth();
                                int bottom = top + mAudioTv.getHeight();

                                if (dialog != null && dialog.isShowing()) {
                                    dialog.refreshAudioInputLayout(left, top, right, bottom);
                                }
                            }
                        });

        // Click to toggle the voice input button
        mAudioIv.setOnClickListener(
                v -> {

                    // A muted user cannot switch to voice input.
                    if (tryShowCountDownDialog()) return;

                    // Close the input method first
                    InputMethodManager imm =
                            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    if (mAudioTv.getVisibility() == View.VISIBLE) {
                        mAudioTv.setVisibility(View.GONE);
                    } else {
                        mAudioTv.setVisibility(View.VISIBLE);
                    }
                });

        // Emoji switching is delegated to the input layout; the icon change comes from the layout
        // listener above.
        mEmojiIv.setOnClickListener(v -> messageInputLayout.switchEmoji());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // update chat config
        chatUIConfigManager.setUserInfo(userInfo);
        chatUIConfigManager.setSessionId(sessionID);

        // Registered once per initData call, after the config manager has its user and session
        // data.
        initObserver();

        // Refreshes the cached mute status asynchronously. Until the request finishes,
        // tryShowCountDownDialog reads the value stored earlier, if any.
        loadLockStatus();

        // Adds the custom bottom view either immediately or after an intimacy request, depending
        // on gender and experiment config.
        initChatBottomViewCustom();

        // Opening the chat clears the recent-message unread count for this session's account id.
        RecentMessageManager.clearUnreadCountByAccid(sessionID);
    }

    @Override
    public void onDestroy() {
        // The recorder is destroyed before super.onDestroy, and the effect manager is released
        // after it.
        audioInputManager.destroy();
        super.onDestroy();
        if (mEffectManager != null) {
            mEffectManager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen mid-recording pauses the recorder and closes the dialog, since no
        // ACTION_UP may arrive.
        audioInputManager.pause();
        dismissAudioInputDialog();
    }

    @Override
    protected void loadReplyView(IMMessageInfo replyMessage, boolean needAnim) {
        super.loadReplyView(replyMessage, needAnim);
    }

    @Override
    protected void onSentMessage(FetchResult<ChatMessageBean> sentResult) {
        // After the base handling, the message list is matched against the sent message by uuid.
        super.onSentMessage(sentResult);
        ChatMessageBean data = sentResult.getData();
        if (data != null) {
            int position =
                    chatView
                            .getMessageListView()
                            .getMessageAdapter()
                            .searchMessagePosition(data.getMessageData().getMessage().getUuid());
            // A message already listed is redrawn only when it carries a non-empty callback
            // extension.
            if (position >= 0) {
                if (!TextUtils.isEmpty(data.getMessageData().getMessage().getCallbackExtension())) {
                    chatView.getMessageListView().updateMessage(data, null);
                }
            } else {
                // Not found (position below 0), so the sent message is appended to the list.
                chatView.appendMessage(data);
            }
        }
    }

    private void handleGiftAction() {
        showGiftDialog();
    }

    private void showPictureSelector() {
        // Preview is enabled and up to nine items can be chosen per selection.
        boolean previewEle = true;
        PictureSelectorHelper.showAllSelector(
                requireContext(),
                previewEle,
                9,
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<Object> mediaList =
                                result.stream()
                                        .map(
                                                localMedia -> {
                                                    if (AppUtils.isUriFile(localMedia.getAvailablePath())) {
                                                        return Uri.parse(localMedia.getAvailablePath());
                                                    }
                                                    return Uri.parse("file://" + localMedia.getAvailablePath());
                                                })
                                        .collect(Collectors.toList());
                        // Hands the URIs to the base fragment's onPickMedia overload that takes a
                        // list, not to the no-argument method in this class.
                        onPickMedia(mediaList);
                    }

                    @Override
                    public void onCancel() {}
                });
    }

    private void showAudioInputDialog() {
        // Without microphone permission only the request is made. Its callback is empty, so the
        // dialog opens on a later press once permission is granted.
        if (!PermissionHelper.microphoneGranted(requireContext())) {
            PermissionHelper.requestMicrophonePermission(
                    requireContext(),
                    allGranted -> {});
        } else {
            doShowAudioInputDialog();
        }
    }

    private void doShowAudioInputDialog() {
        // The recorder is initialized and started on every press, before the dialog is shown.
        audioInputManager.initAudioRecord(getContext());
        audioInputManager.startAudioRecord();

        if (dialog == null) {
            dialog = new AudioInputDialog(getContext(), sessionID, audioInputManager);
        }

        if (!dialog.isShowing()) {
            dialog.show();
            // Each new show starts with the cancel UI off.
            dialog.showCancelAudioSendUI(false);
        }
    }

    private void dismissAudioInputDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void initObserver() {
        // When a revoked message is taken back for editing, the hold-to-talk area is hidden. The
        // fragment itself is the lifecycle owner.
        chatUIConfigManager.reEditRevokeMessageLiveData.observe(
                this,
                content -> {
                    if (mAudioTv.getVisibility() == View.VISIBLE) {
                        mAudioTv.setVisibility(View.GONE);
                    }
                });
    }

    private void loadLockStatus() {
        // A non-null result overwrites the status stored under V1:USER:LOCK_STATUS in account
        // storage. Errors and null results leave the stored value as it was.
        AppClient.getService(UserCenterService.class)
                .getLockStatus(CacheMode.FIRST_REMOTE)
                .execute(
                        new ApiCallBack<AppLockStatusBean>() {
                            @Override
                            public void onSuccess(@Nullable AppLockStatusBean item, int code) {
                                if (item != null) {
                                    StorageUtils.accountMMKV()
                                            .putObject("V1:USER:LOCK_STATUS", item);
                                }
                            }

                            @Override
                            protected void onCompleted(@Nullable AppLockStatusBean item) {}

                            @Override
                            public void onError(ApiException e) {}
                        });
    }

    private boolean tryShowCountDownDialog() {
        // Reads the status cached by loadLockStatus. No cached status, or an empty mute time,
        // means the user is not muted.
        AppLockStatusBean localLockStatus =
                StorageUtils.accountMMKV()
                        .getObject("V1:USER:LOCK_STATUS", AppLockStatusBean.class);

        if (localLockStatus != null && !TextUtils.isEmpty(localLockStatus.getMsgMuteTime())) {
            // Remaining time is the end stamp minus the current Date time. An end 90000 away gives
            // a 90000 countdown, while 999 or less, or an end in the past, returns false and lets
            // the action proceed.
            long muteEndTime = DateUtils.dateToStamp(localLockStatus.getMsgMuteTime());
            long muteDuration = muteEndTime - new Date().getTime();
            if (muteDuration >= 1000) {
                // A new dialog is built on each blocked attempt, counting down the remaining
                // duration.
                CountdownDialog countdownDialog = new CountdownDialog(getContext());
                countdownDialog.setTitle("功能禁用");
                countdownDialog.setContent("系统检测到您有违规行为，暂时禁用您发送消息的功能。");
                countdownDialog.setDurationMs(muteDuration);
                countdownDialog.start();
                countdownDialog.show();
                return true;
            }
        }
        return false;
    }

    private void onPickMedia() {
        // 1. 获取亲密度等级
        final UserInfo selfUserInfo = AppKit.getUserInfoProvider().getUserInfo();
        // User and config are read before the request, so the callback compares against the values
        // from when picking began.
        final ExperimentConfigBean expConfig = AppKit.getConfigProvider().getExpConfig();

        YunxinUserInfoExtension userInfo = YunxinUserInfoExtension.create(this.userInfo);
        // Intimacy is fetched on every pick. A failed request falls back to opening the picker
        // without any threshold check.
        AppClient.getService(ImService.class)
                .getChatInfo(userInfo.getUid())
                .execute(
                        new ApiCallBack<P2PChatInfo>() {
                            @Override
                            public void onError(ApiException e) {
                                pickMedia();
                            }

                            @Override
                            public void onCompleted(@Nullable P2PChatInfo chatInfo) {
                                // A null chat info, or a gender that is neither male nor female
                                // while there is an experiment config, does nothing at all: no
                                // picker and no dialog. Without an experiment config, picking is
                                // not gated, as in initChatBottomViewCustom.
                                if (chatInfo != null && expConfig == null) {
                                    pickMedia();
                                } else if (chatInfo != null) {
                                    // Female users are compared against the female threshold. With
                                    // a threshold of 30, intimacy 20 shows the dialog mentioning
                                    // 30, and intimacy 30 or more opens the picker.
                                    if (EUserGender.FEMALE.getCode().equals(selfUserInfo.getGender())) {
                                        if (chatInfo.getIntimacy()
                                                >= expConfig.getMediaMsgMaxIntimacyFemale()) {
                                            pickMedia();
                                        } else {
                                            showPickMediaDialog(expConfig.getMediaMsgMaxIntimacyFemale());
                                        }
                                    } else if (EUserGender.MALE.getCode().equals(selfUserInfo.getGender())) {
                                        if (chatInfo.getIntimacy() >= expConfig.getMediaMsgMaxIntimacyMale()) {
                                            pickMedia();
                                        } else {
                                            showPickMediaDialog(expConfig.getMediaMsgMaxIntimacyMale());
                                        }
                                    }
                                }
                            }

                            @Override
                            protected void onSuccess(@Nullable P2PChatInfo chatInfo, int code) {}
                        },
                        true);
    }

    private void showPickMediaDialog(int minIntimacy) {
        // This local dialog shadows the audio dialog field and is used only here.
        CustomDialog dialog = new CustomDialog(requireContext());
        dialog.setTitle("温馨提示")
                .setContent(
                        String.format("亲密度达到%s℃才能解锁图片功能，文字聊和送礼物可提高亲密度", minIntimacy))
                .setNegativeButton("送礼物")
                .setPositiveButton("文字聊")
                .setOnCloseListener(
                        aBoolean -> {
                            // A true close result only dismisses the dialog. A false result opens
                            // the gift dialog and then dismisses this one.
                            if (aBoolean) {
                                dialog.dismiss();
                            } else {
                                showGiftDialog();
                                dialog.dismiss();
                            }
                        });
        dialog.show();
    }

    private void showGiftDialog() {
        // 显示礼物列表
        GiftDialog dialog = new GiftDialog();
        dialog.setOnSendGiftListener(
                new OnSendGiftListener() {
                    @Override
                    public void onSendGift(GiftConfigItemBean gift, GiftAmountItemBean amount) {
                        GiftMessageAttachment messageAttachment = getGiftMessageAttachment(gift, amount);
                        // Gift sends go to the view model directly, so they do not pass through
                        // tryShowCountDownDialog.
                        viewModel.sendCustomMessage(messageAttachment, messageAttachment.getContent());

                        if (mEffectManager != null) {
                            // The animation is posted to the main looper so the effect is queued
                            // on the UI thread.
                            new Handler(Looper.getMainLooper())
                                    .post(() -> playAnim(gift));
                        }
                    }

                    /**
                     * 构造礼物消息对象
                     *
                     * @param gift   礼物
                     * @param amount 礼物数量
                     * @return 礼物消息对象
                     */
                    private GiftMessageAttachment getGiftMessageAttachment(GiftConfigItemBean gift, GiftAmountItemBean amount) {
                        // Copies the gift's display and effect fields into the bean. The amount
                        // goes into the attachment, not the bean.
                        GiftBean giftBean = new GiftBean();
                        giftBean.setId(gift.getId());
                        giftBean.setName(gift.getName());
                        giftBean.setIcon(gift.getImage());
                        giftBean.setPrice(gift.getPrice());
                        giftBean.setAnim(gift.getAnim());
                        giftBean.setAnimType(gift.getAnimType());
                        giftBean.setSoundEffects(gift.getSoundEffects());
                        giftBean.setVolume(gift.getVolume());
                        return new GiftMessageAttachment(amount.getAmount(), giftBean);
                    }

                    private void playAnim(GiftConfigItemBean gift) {
                        // An animation type that parses to null plays no effect, although the gift
                        // message has already been sent.
                        if (EEffectType.parseCode(gift.getAnimType()) != null) {
                            EffectSource effectSource = EffectSource.builder()
                                    .image(gift.getImage())
                                    .type(EEffectType.parseCode(gift.getAnimType()))
                                    .anim(gift.getAnim())
                                    .sound(gift.getSoundEffects())
                                    .volume(gift.getVolume())
                                    .build();
                            mEffectManager.addSource(effectSource);
                        }
                    }
                });

        // The host context must be a FragmentActivity for this cast to succeed.
        dialog.show(((FragmentActivity) requireContext()).getSupportFragmentManager(), null);
    }

    /**
     * Gets pictures or videos from the album
     */
    private void pickMedia() {
        // Opens the selector only when the callback reports all requested permissions granted.
        PermissionHelper.requestImageVideoPermission(
                requireContext(),
                allGranted -> {
                    if (allGranted) {
                        showPictureSelector();
                    }
                });
    }

    private void initChatBottomViewCustom() {
        final UserInfo selfUserInfo = AppKit.getUserInfoProvider().getUserInfo();
        final ExperimentConfigBean expConfig = AppKit.getConfigProvider().getExpConfig();

        // Male users, or any user when there is no experiment config, get the bottom view at once.
        if (EUserGender.MALE.getCode().equals(selfUserInfo.getGender()) || expConfig == null) {
            addCustomChatBottomView();
            return;
        }

        // 获取当前P2P聊天的亲密度
        YunxinUserInfoExtension userInfo = YunxinUserInfoExtension.create(this.userInfo);
        // Other users get the view only when intimacy is below quickReplyMaxIntimacy: with a
        // maximum of 10, intimacy 5 adds it and 10 does not. An error or a null result adds
        // nothing.
        AppClient.getService(ImService.class).getChatInfo(userInfo.getUid()).execute(new ApiCallBack<P2PChatInfo>() {
            @Override
            public void onCompleted(@Nullable P2PChatInfo item) {
                if (item != null) {
                    if (item.getIntimacy() < expConfig.getQuickReplyMaxIntimacy()) {
                        addCustomChatBottomView();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            protected void onSuccess(@Nullable P2PChatInfo item, int code) {}
        }, true);
    }

    private void addCustomChatBottomView() {
        // Callbacks can arrive after the fragment is detached; a null context skips adding the
        // view.
        if (getContext() != null) {
            // chatView is cast to ChatView to reach its body bottom frame, which is made
            // transparent.
            FrameLayout frameLayout = ((ChatView) chatView).getChatBodyBottomLayout();
            frameLayout.setBackgroundColor(Color.TRANSPARENT);

            CustomChatBottomView customChatBottomView = new CustomChatBottomView(getContext());
            customChatBottomView.setBackgroundColor(Color.TRANSPARENT);
            customChatBottomView.setSessionId(sessionID);
            customChatBottomView.setMessageProxy(messageProxy);
            // Each call adds a new view. It shares messageProxy with chatView, so its sends pass
            // the same mute checks.
            frameLayout.addView(customChatBottomView);
        }
    }
}
