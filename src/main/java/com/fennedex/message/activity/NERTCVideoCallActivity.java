/*
 * Runs one audio or video call screen, either placing an outgoing call or answering an incoming
 * invitation, through the shared NERTCVideoCall instance. The launchers put the call direction,
 * peer and channel type into the intent. onCreate reads them, wires the buttons and, once camera,
 * microphone and storage permissions are granted, either dials out or prepares the accept and
 * reject controls. A delegate registered with the call object receives connect, hangup, reject,
 * busy, cancel, media and timeout events, switches the visible panels, starts the elapsed-time
 * counter and closes the screen. CallStateUtil holds the connection state that the timer polls,
 * and local broadcasts tell a call service when talking starts and when this screen is destroyed.
 */
package com.fennedex.message.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.common.event.StringEvent;
import com.fennedex.message.R;
import com.fennedex.message.databinding.MessageVideoCallLayoutBinding;
import com.fennedex.message.impl.NERTCCallingDelegate;
import com.fennedex.message.impl.NERTCVideoCall;
import com.fennedex.message.impl.UserInfoManager;
import com.fennedex.message.utils.CallStateUtil;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频通话界面
 *
 */
public class NERTCVideoCallActivity extends MvvmBaseActivity<MessageVideoCallLayoutBinding, IMvvmBaseViewModel> {
    private static final String TAG = "CallService";
    /**
     * Intent key for how many minutes an outgoing call may last; startTimer turns it into a
     * countdown limit, and 0 means no limit.
     */
    private static final String KEY_CALL_DURATION = "call_duration";
    private InvitedEvent invitedEvent;
    private UserInfo callOutUser;
    public static final String CALL_DIR = "call_dir";
    public static final String INVENT_EVENT = "call_in_event";
    public static final String CALL_OUT_USER = "call_out_user";
    public static final String CALL_MY_USER = "call_my_user";
    /**
     * Direction values stored under CALL_DIR; the launchers write the literals 0 and 1, which
     * match these constants.
     */
    private static final int CALL_TYPE_OUT = 0;
    private static final int CALL_TYPE_IN = 1;

    /**
     * Chooses outgoing or incoming behaviour in most handlers; it falls back to outgoing (0) when
     * the extra is absent.
     */
    private int callDir;
    /**
     * Set from the boolean "type" extra for outgoing calls and overwritten from the invitation in
     * callIn; it decides between the VIDEO and AUDIO layouts.
     */
    private ChannelType mChannelType;
    private String mAccid;
    private Long mUid;
    private NERTCVideoCall nertcVideoCall;
    private boolean isSpeaker;
    private boolean isMute;
    /**
     * Call limit in minutes, not milliseconds; startTimer converts it.
     */
    private long mCallDuration;
    private CountDownTimer timer;
    /**
     * Serves as the timer tick interval and as the delay before finish() after a remote-side end,
     * so the toast can appear before the screen closes.
     */
    private static final int DELAY_TIME = 1000;
    //默认模糊处理图片的采样率
    private static final int DEFAULT_BLUR_SAMPLING = 80;
    /**
     * Call event listener; the ending callbacks check isDestroyed() before touching views, hang
     * up, and post finish() one DELAY_TIME later.
     */
    private NERTCCallingDelegate nertcCallingDelegate = new NERTCCallingDelegate() {
        @Override
        public void onError(int error, String message) {
            Log.d(TAG, "activity:onError:" + error + ", " + message);
        }

        @Override
        public void onInvitedByUser(InvitedEvent event) {
            Log.d(TAG, "activity:onInvitedByUser:" + event);
        }

        @Override
        public void onUserEnter(long userId) {
            Log.d(TAG, "activity:onUserEnter:" + userId + ", callDir:" + callDir);
            // Marking the call connected here keeps the timer's onTick running. Only the caller
            // swaps panels and starts local video here, because the callee already did this in
            // accept().
            viewDataBinding.tvCallComment.setVisibility(View.GONE);
            CallStateUtil.getInstance().connect();
            if (callDir == CALL_TYPE_OUT) {
                viewDataBinding.llyCancel.setVisibility(View.GONE);
                viewDataBinding.llyDialogOperation.setVisibility(View.VISIBLE);
                setupLocalVideo();
            }
            startTimer();

        }

        @Override
        public void onUserHangup(long userId) {
            Log.d(TAG, "activity:onUserHangup:" + userId);
            // Hangups reported for the local user's own uid are ignored by comparing the uid
            // string through UserInfoManager.
            if (!isDestroyed() && !UserInfoManager.getInstance().isMySef(Long.toString(userId))) {
                CallStateUtil.getInstance().end(Long.toString(userId));
                ToastUtils.showLong("对方已经挂断");
                hungUpAndFinish();
                handler.postDelayed(() -> finish(), DELAY_TIME);
            }
        }

        @Override
        public void onRejectByUserId(String accid) {
            Log.d(TAG, "activity:onRejectByUserId:" + accid);
            if (!isDestroyed()) {
                // A rejection only matters to the caller; on the callee side it is ignored.
                if (callDir == CALL_TYPE_OUT) {
                    CallStateUtil.getInstance().end(accid);
                    ToastUtils.showLong("对方已经拒绝了您的通话请求");
                    hungUpAndFinish();
                    handler.postDelayed(() -> finish(), DELAY_TIME);
                }
            }
        }

        @Override
        public void onUserBusy(String accid) {
            Log.d(TAG, "activity:onUserBusy:" + accid);
            if (!isDestroyed()) {
                // Busy is likewise handled only for outgoing calls.
                if (callDir == CALL_TYPE_OUT) {
                    ToastUtils.showLong("对方正忙");
                    hungUpAndFinish();
                    handler.postDelayed(() -> finish(), DELAY_TIME);
                }
            }
        }

        @Override
        public void onCancelByUserId(String accid) {
            Log.d(TAG, "activity:onCancelByUserId:" + accid);
            if (!isDestroyed()) {
                // A cancel is the caller withdrawing an unanswered invite, so only the incoming
                // side reacts.
                if (callDir == CALL_TYPE_IN) {
                    ToastUtils.showLong("对方已挂断");
                    hungUpAndFinish();
                    handler.postDelayed(() -> finish(), DELAY_TIME);
                }
            }
        }

        @Override
        public void onCameraAvailable(long userId, boolean isVideoAvailable) {
            Log.d(TAG, "activity:onCameraAvailable:" + userId + "," + isVideoAvailable);
            // Only the remote user's camera drives the large view: it is shown and bound to that
            // uid when video becomes available and hidden when it stops.
            if (!UserInfoManager.getInstance().isMySef(Long.toString(userId))) {
                if (isVideoAvailable) {
                    viewDataBinding.remoteVideoView.setVisibility(View.VISIBLE);
                    setupRemoteVideo(userId);
                } else {
                    viewDataBinding.remoteVideoView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onAudioAvailable(long uid, boolean isUnavaiable) {
            Log.d(TAG, "activity:onAudioAvailable:" + uid + "," + isUnavaiable);
            //告诉服务已经开始通话
            LocalBroadcastManager.getInstance(NERTCVideoCallActivity.this).sendBroadcast(new Intent("com.fennedex.message.INTENT_CALL_SERVICE").putExtra("type", true));
        }

        @Override
        public void timeOut() {
            Log.d(TAG, "activity:timeOut");
            ToastUtils.showLong("无人接听");
            hungUpAndFinish();
            finish();
        }

    };
    /**
     * Created at construction, so it is bound to the main looper; onDestroy clears the finish()
     * calls it still holds.
     */
    private Handler handler = new Handler();

    //开始通话计时
    private void startTimer() {
        // When a timer already exists it is cancelled and start() below restarts it from its full
        // duration, so the displayed elapsed time begins again at zero.
        if (timer != null) {
            timer.cancel();
        } else {
            // Example: an outgoing call with mCallDuration 5 gives 5 × 60 × 1000 = 300000 ms, so
            // onFinish fires after five minutes. Incoming calls, or a duration of 0, get
            // Long.MAX_VALUE, which has no practical limit.
            final long allDuration = callDir == CALL_TYPE_OUT && mCallDuration > 0 ? mCallDuration * 60L * 1000L : Long.MAX_VALUE;
            timer = new CountDownTimer(allDuration, DELAY_TIME) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (CallStateUtil.getInstance().isConnect()) {
                        // Elapsed time is total minus remaining: with 300000 total and 290000
                        // left, 10000 ms is passed to TimeUtil for formatting.
                        viewDataBinding.messageCallTime.setText(TimeUtil.getTimeString(allDuration - millisUntilFinished));
                    } else {
                        // Counting stops as soon as CallStateUtil no longer reports a connected
                        // call.
                        timer.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // The time limit is reached: a top-up prompt is shown, the call is hung up,
                    // and the screen closes after DELAY_TIME.
                    ToastUtils.showLong("您的金币已经用完，请先充值再继续通话");
                    hungUpAndFinish();
                    handler.postDelayed(() -> finish(), DELAY_TIME);
                }
            };
        }
        timer.start();
    }


    /**
     * Entry for an incoming invitation. FLAG_ACTIVITY_NEW_TASK lets this start from a context that
     * is not an Activity.
     */
    public static void startBeingCall(Context context, InvitedEvent event) {
        Intent intent = new Intent(context, NERTCVideoCallActivity.class);
        intent.putExtra(INVENT_EVENT, event);
        intent.putExtra(CALL_DIR, 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Entry for dialling out. callDuration is in minutes, and type true selects a video channel
     * while false selects audio.
     */
    public static void startCallOther(Context context, UserInfo callOutUser, UserInfo myUser, String accid, Long uid, int callDuration, boolean type) {
        Intent intent = new Intent(context, NERTCVideoCallActivity.class);
        intent.putExtra(CALL_OUT_USER, callOutUser);
        intent.putExtra(CALL_MY_USER, myUser);
        intent.putExtra(CALL_DIR, 0);
        intent.putExtra("accid", accid);
        intent.putExtra("uid", uid);
        intent.putExtra(KEY_CALL_DURATION, callDuration);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on and hides the title and status bar. requestWindowFeature only takes
        // effect before content is set, which is why these lines come ahead of super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // initData reads callDir, callOutUser and invitedEvent, so the intent has to be parsed
        // first.
        initIntent();
        initData();
    }

    private void initIntent() {
        // Each extra is read independently. An outgoing launch leaves invitedEvent null, and an
        // incoming launch leaves both users null.
        invitedEvent = (InvitedEvent) getIntent().getSerializableExtra(INVENT_EVENT);
        callOutUser = (UserInfo) getIntent().getSerializableExtra(CALL_OUT_USER);
        myUser = (UserInfo) getIntent().getSerializableExtra(CALL_MY_USER);
        callDir = getIntent().getIntExtra(CALL_DIR, 0);
        mChannelType = getIntent().getBooleanExtra("type", false) ? ChannelType.VIDEO : ChannelType.AUDIO;
        mAccid = getIntent().getStringExtra("accid");
        mUid = getIntent().getLongExtra("uid", 0L);
        // getIntExtra result is widened to long so the millisecond arithmetic in startTimer runs
        // in long.
        mCallDuration = getIntent().getIntExtra(KEY_CALL_DURATION, 0);
    }

    /**
     * Sent as JSON with the outgoing call. callIn reads an incoming invitation's custom info back
     * into a UserInfo the same way.
     */
    private UserInfo myUser;

    private void initData() {
        nertcVideoCall = NERTCVideoCall.sharedInstance();
        // Call timeout of 30 seconds, in milliseconds.
        nertcVideoCall.setTimeOut(30 * 1000);
        // Paired with removeDelegate in onDestroy; without that call, events would keep reaching
        // this destroyed screen.
        nertcVideoCall.addDelegate(nertcCallingDelegate);

        viewDataBinding.ivCameraSwitch.setOnClickListener(v -> nertcVideoCall.switchCamera());
        // The mute and speaker buttons each flip a local flag, push it to the call and mirror it
        // in the button's selected state.
        viewDataBinding.ivMute.setOnClickListener(v -> {
            isMute = !isMute;
            nertcVideoCall.setMicMute(isMute);
            viewDataBinding.ivMute.setSelected(isMute);
        });
        // Ends the call from either side at any stage, marks it over for the local account, and
        // closes without delay.
        viewDataBinding.ivHangup.setOnClickListener(v -> {
            CallStateUtil.getInstance().end(NimUIKit.getAccount());
            hungUpAndFinish();
            finish();
        });
        viewDataBinding.ivSpeaker.setOnClickListener(v -> {
            isSpeaker = !isSpeaker;
            nertcVideoCall.setSpeakerPhoneOn(isSpeaker);
            viewDataBinding.ivSpeaker.setSelected(isSpeaker);
        });
        // Outgoing layout: shows the cancel panel and the callee's avatar. Audio calls also get a
        // blurred avatar background, which video calls hide so the video views show.
        if (callDir == CALL_TYPE_OUT && callOutUser != null) {
            viewDataBinding.tvUserName.setText(callOutUser.getNickname());
            viewDataBinding.llyCancel.setVisibility(View.VISIBLE);
            viewDataBinding.llyInvitedOperation.setVisibility(View.GONE);
            // Before the call is answered, the invite is cancelled instead of hung up.
            viewDataBinding.llyCancel.setOnClickListener(v -> {
                CallStateUtil.getInstance().end(NimUIKit.getAccount());
                nertcVideoCall.cancel();
                finish();
            });
            NimUIKit.getImageLoaderKit().loadAvatar(viewDataBinding.ivCallUser, callOutUser.getSmallAvatar());
            if (mChannelType == ChannelType.AUDIO) {
                viewDataBinding.callRootView.setVisibility(View.VISIBLE);
                viewDataBinding.callRootViewShadow.setVisibility(View.VISIBLE);
                NimUIKit.getImageLoaderKit().loadBlur(viewDataBinding.callRootView, callOutUser.getSmallAvatar());
            } else {
                viewDataBinding.callRootView.setVisibility(View.GONE);
                viewDataBinding.callRootViewShadow.setVisibility(View.GONE);
            }
        } else {
            // Incoming layout shows accept and reject only when an invitation was actually passed
            // in.
            if (invitedEvent != null) {
                viewDataBinding.llyCancel.setVisibility(View.GONE);
                viewDataBinding.llyInvitedOperation.setVisibility(View.VISIBLE);
            }
        }

        // Dialling out or setting up the answer only happens after all three permission groups are
        // granted.
        PermissionUtils.permission(Manifest.permission_group.STORAGE, Manifest.permission_group.CAMERA, Manifest.permission_group.MICROPHONE).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (callDir == CALL_TYPE_OUT) {
                    callOUt();
                } else {
                    callIn();
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

            }
        }).request();
    }

    private void callOUt() {
        // Records the call start, sends the invite with this user's profile JSON, and then
        // configures the front camera for the local video.
        CallStateUtil.getInstance().start(NimUIKit.getAccount(), mChannelType == ChannelType.VIDEO);
        nertcVideoCall.call(mAccid, mChannelType, GsonUtils.toJson(myUser));
        NERtcVideoConfig videoConfig = new NERtcVideoConfig();
        //设置开启前置摄像头
        videoConfig.frontCamera = true;
        NERtcEx.getInstance().setLocalVideoConfig(videoConfig);
    }

    private void callIn() {
        // Built from the channel id, caller account and request id; the same builder is shared by
        // accept and reject.
        InviteParamBuilder paramBuilder = new InviteParamBuilder(invitedEvent.getChannelBaseInfo().getChannelId(), invitedEvent.getFromAccountId(), invitedEvent.getRequestId());
        mChannelType = invitedEvent.getChannelBaseInfo().getType();
        viewDataBinding.ivAccept.setOnClickListener((v) -> accept(paramBuilder));
        viewDataBinding.ivReject.setOnClickListener((v) -> {
            nertcVideoCall.reject(paramBuilder);
            finish();
        });
        // fetchUserInfo takes a list, so the single caller account is wrapped in one.
        List<String> accids = new ArrayList<>();
        accids.add(invitedEvent.getFromAccountId());
        mAccid = invitedEvent.getFromAccountId();

        viewDataBinding.tvCallComment.setText(invitedEvent.getChannelBaseInfo().getType() == ChannelType.AUDIO ? "邀请您语音通话" : "邀请您视频通话");

        // Shows the name and avatar carried in the invite first. The fetchUserInfo result below
        // overwrites them once it arrives.
        if (!TextUtils.isEmpty(invitedEvent.getCustomInfo())) {
            UserInfo userInfo = GsonUtils.fromLocalJson(invitedEvent.getCustomInfo(), UserInfo.class);
            if (userInfo != null) {
                viewDataBinding.tvUserName.setText(userInfo.getNickname());
                NimUIKit.getImageLoaderKit().loadAvatar(viewDataBinding.ivCallUser, userInfo.getSmallAvatar());
                if (mChannelType == ChannelType.AUDIO) {
                    viewDataBinding.callRootView.setVisibility(View.VISIBLE);
                    viewDataBinding.callRootViewShadow.setVisibility(View.VISIBLE);
                    NimUIKit.getImageLoaderKit().loadBlur(viewDataBinding.callRootView, userInfo.getSmallAvatar());
                } else {
                    viewDataBinding.callRootView.setVisibility(View.GONE);
                    viewDataBinding.callRootViewShadow.setVisibility(View.GONE);
                }
            }
        }

        NIMClient.getService(UserService.class).fetchUserInfo(accids).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                // Only the first result is used, since just one account was requested.
                NimUserInfo userInfo = param.get(0);
                mAccid = userInfo.getAccount();
                viewDataBinding.tvUserName.setText(UserInfoHelper.getUserName(mAccid));
                NimUIKit.getImageLoaderKit().loadAvatar(viewDataBinding.ivCallUser, UserInfoHelper.getUserAvatar(mAccid));
                if (mChannelType == ChannelType.AUDIO) {
                    viewDataBinding.callRootView.setVisibility(View.VISIBLE);
                    viewDataBinding.callRootViewShadow.setVisibility(View.VISIBLE);
                    NimUIKit.getImageLoaderKit().loadBlur(viewDataBinding.callRootView, UserInfoHelper.getUserAvatar(mAccid));
                } else {
                    viewDataBinding.callRootView.setVisibility(View.GONE);
                    viewDataBinding.callRootViewShadow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Audio is always enabled, but local video only for VIDEO channels. Audio calls show the top
     * user-info bar in place of the local preview.
     */
    private void setupLocalVideo() {
        Log.d(TAG, "activity:setupLocalVideo:mChannelType:" + mChannelType + ", callDir:" + callDir);
        NERtcEx.getInstance().enableLocalAudio(true);
        NERtcEx.getInstance().enableLocalVideo(mChannelType == ChannelType.VIDEO);
        if (mChannelType == ChannelType.VIDEO) {
            viewDataBinding.localVideoView.setVisibility(View.VISIBLE);
            viewDataBinding.rlyTopUserInfo.setVisibility(View.GONE);
        } else {
            viewDataBinding.rlyTopUserInfo.setVisibility(View.VISIBLE);
            viewDataBinding.localVideoView.setVisibility(View.GONE);
        }
        nertcVideoCall.setupLocalView(viewDataBinding.localVideoView);
    }

    /**
     * The callee sets up local media and the in-call panel here at accept time, whereas the caller
     * does so in onUserEnter.
     */
    private void accept(InviteParamBuilder builder) {
        nertcVideoCall.accept(builder);
        setupLocalVideo();
        viewDataBinding.llyInvitedOperation.setVisibility(View.GONE);
        viewDataBinding.llyDialogOperation.setVisibility(View.VISIBLE);
    }

    private void setupRemoteVideo(long uid) {
        nertcVideoCall.setupRemoteView(viewDataBinding.remoteVideoView, uid);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("结束通话");
        builder.setMessage("是否结束通话？");
        builder.setPositiveButton("是", (dialog, which) -> {
            hungUpAndFinish();
            // super.onBackPressed closes the activity after the hangup has been sent.
            super.onBackPressed();
        });
        builder.setNegativeButton("否", (dialog, which) -> {
        });
        builder.show();
    }

    /**
     * Despite its name this only hangs up. Every caller invokes finish() itself, either at once or
     * after DELAY_TIME.
     */
    private void hungUpAndFinish() {
        nertcVideoCall.hangup();
    }

    @Override
    protected void onDestroy() {
        // Teardown: detaches the listener, stops the counter, drops pending delayed finish()
        // calls, and sends the false broadcast matching onAudioAvailable.
        nertcVideoCall.removeDelegate(nertcCallingDelegate);
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        //关闭实时时间显示服务
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.fennedex.message.INTENT_CALL_SERVICE").putExtra("type", false));
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_video_call_layout;
    }

    @Override
    protected int getBindingVariable() {
        // No data-binding variable or view model is used; the layout is driven directly through
        // viewDataBinding.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registers with EventBus so that onReceiveEvent is delivered.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(StringEvent event) {
        // When a StringEvent of type 14001 arrives, the name, avatar and audio background are
        // refreshed for mAccid from UserInfoHelper, using the same layout rule as callIn.
        if (14001 == event.getType()) {
            viewDataBinding.tvUserName.setText(UserInfoHelper.getUserName(mAccid));
            NimUIKit.getImageLoaderKit().loadAvatar(viewDataBinding.ivCallUser, UserInfoHelper.getUserAvatar(mAccid));
            if (mChannelType == ChannelType.AUDIO) {
                viewDataBinding.callRootView.setVisibility(View.VISIBLE);
                viewDataBinding.callRootViewShadow.setVisibility(View.VISIBLE);
                NimUIKit.getImageLoaderKit().loadBlur(viewDataBinding.callRootView, UserInfoHelper.getUserAvatar(mAccid));
            } else {
                viewDataBinding.callRootView.setVisibility(View.GONE);
                viewDataBinding.callRootViewShadow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
