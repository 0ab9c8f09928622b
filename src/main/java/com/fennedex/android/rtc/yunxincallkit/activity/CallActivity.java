/*
 * Runs a one-to-one call page. It passes the intent's CallParam to an activity-scoped
 * CallViewModel that its fragments share, and shows CallFragment first. When the view model's call
 * state turns to in-call, it hides that fragment's container and adds the audio or video in-call
 * fragment. When an end event arrives it may toast the other side's reason, then it finishes.
 */
package com.fennedex.android.rtc.yunxincallkit.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.rtc.yunxincallkit.R;
import com.fennedex.android.rtc.yunxincallkit.databinding.YunxinCallkitActivityCallBinding;
import com.fennedex.android.rtc.yunxincallkit.fragment.CallFragment;
import com.fennedex.android.rtc.yunxincallkit.fragment.InTheAudioCallFragment;
import com.fennedex.android.rtc.yunxincallkit.fragment.InTheVideoCallFragment;
import com.fennedex.android.rtc.yunxincallkit.viewmodel.CallViewModel;
import com.fennedex.base.activity.BaseActivity;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.base.CallParam;

/**
 * 1v1音视频通话页（/imkit/page/rtc/p2p），主叫与被叫、语音与视频共用
 * <p>
 * Opened by the call kit with the call as extra CallKitUI.EXTRA_CALL_PARAM: first the calling /
 * invited screen, then, once connected, the in-call screen of the call type; it closes when the
 * call ends on either side.
 */
public class CallActivity extends BaseActivity {

    /** 是否从悬浮窗返回 */
    public static final String EXTRA_FROM_FLOAT_WINDOW = "fromFloatWindow";

    private YunxinCallkitActivityCallBinding binding;
    /**
     * Activity-scoped, so fragments that fetch it through requireActivity() get this same
     * instance.
     */
    private CallViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = YunxinCallkitActivityCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CallParam param = (CallParam) getIntent().getSerializableExtra(CallKitUI.EXTRA_CALL_PARAM);
        // Without a CallParam the page closes before any view model exists.
        if (param == null) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(CallViewModel.class);
        viewModel.init(param);
        // After recreation the fragment manager restores fragments itself, so the calling screen
        // is added only the first time. commitNow places it before the observers below are
        // registered.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_call, new CallFragment())
                    .commitNow();
        }
        // LiveData replays the latest value to a new observer, so a call that is already connected
        // when the page opens or is recreated goes straight to the in-call screen.
        viewModel.getCallState().observe(this, state -> {
            if (state != null && state == NECallEngine.STATE_IN_CALL) {
                showInTheCall();
            }
        });
        viewModel.getCallEnd().observe(this, this::onCallEnd);
    }

    private void showInTheCall() {
        binding.fragmentCall.setVisibility(View.GONE);
        // The in-call state may be delivered again, e.g. after recreation, and an existing
        // fragment in the container is then kept.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_in_the_call) != null) {
            return;
        }
        Fragment fragment = viewModel.isVideoCall() ? new InTheVideoCallFragment() : new InTheAudioCallFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_in_the_call, fragment)
                .commitNow();
    }

    private void onCallEnd(NECallEndInfo info) {
        if (info == null) {
            return;
        }
        int tips = 0;
        // Only an end caused by the other side gets a tip.
        if (!info.bySelf) {
            switch (info.reason) {
                case NECallEndInfo.REASON_CANCELED:
                    tips = R.string.yunxin_callkit_peer_canceled;
                    break;
                case NECallEndInfo.REASON_REJECTED:
                    tips = R.string.yunxin_callkit_peer_rejected;
                    break;
                case NECallEndInfo.REASON_TIMEOUT:
                    // A timeout tip is shown only to the caller. When this side was called, or no
                    // other-user info exists, tips stays 0 and no toast appears.
                    tips = viewModel.getOtherInfo().getValue() != null
                            && !viewModel.getOtherInfo().getValue().isCalled() ? R.string.yunxin_callkit_peer_timeout : 0;
                    break;
                case NECallEndInfo.REASON_BUSY:
                    tips = R.string.yunxin_callkit_peer_busy;
                    break;
                case NECallEndInfo.REASON_HANGUP:
                    tips = R.string.yunxin_callkit_peer_hangup;
                    break;
                default:
                    break;
            }
        }
        if (tips != 0) {
            AppUtils.showToast(this, getString(tips));
        }
        finish();
    }

    public boolean isFromFloatWindow() {
        return getIntent().getBooleanExtra(EXTRA_FROM_FLOAT_WINDOW, false);
    }
}
