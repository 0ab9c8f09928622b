/*
 * The in-call screen for video calls. The local camera renders into the small view and the other
 * user's stream into the big one, with masks and captions shown when either camera is off. It
 * overrides InTheBaseCallFragment's getRoot, subscribeUi and initEvent, reads all state from the
 * shared CallViewModel, and sends bottom-bar clicks back to it. A main-thread handler refreshes
 * the elapsed time each second until the view is destroyed.
 */
package com.fennedex.android.rtc.yunxincallkit.fragment;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.rtc.yunxincallkit.R;
import com.fennedex.android.rtc.yunxincallkit.databinding.YunxinCallkitFragmentInVideoCallBinding;
import com.fennedex.android.rtc.yunxincallkit.utils.TimeUtil;
import com.fennedex.android.rtc.yunxincallkit.view.InTheVideoCallBottomBar;
import com.netease.lava.nertc.sdk.NERtcEx;

/**
 * 视频通话中界面：大画面为对方，小画面为自己
 */
public class InTheVideoCallFragment extends InTheBaseCallFragment {

    private YunxinCallkitFragmentInVideoCallBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run redraws the time and reposts itself, forming a loop that only removeCallbacks ends.
     */
    private final Runnable durationTicker = new Runnable() {
        @Override
        public void run() {
            showDuration();
            handler.postDelayed(this, 1000);
        }
    };

    @NonNull
    @Override
    protected View getRoot(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = YunxinCallkitFragmentInVideoCallBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void subscribeUi() {
        super.subscribeUi();
        // The local canvas is bound once, independently of the other user's info.
        NERtcEx.getInstance().setupLocalVideoCanvas(binding.smallVideo);
        viewModel.getOtherInfo().observe(viewLifecycleOwner, info -> {
            binding.tvNickname.setText(info.getNickname());
            ImageLoaderKit.loadAvatar(binding.ivAvatar, info.getAvatar());
            String uid = info.getUid();
            // The remote canvas takes a numeric user id. A uid that is empty or not all digits
            // passes 0, while e.g. "10086" passes 10086L.
            NERtcEx.getInstance().setupRemoteVideoCanvas(binding.bigVideo,
                    TextUtils.isEmpty(uid) || !TextUtils.isDigitsOnly(uid) ? 0 : Long.parseLong(uid));
        });
        viewModel.getMicrophoneMuted().observe(viewLifecycleOwner, binding.bottomBar::setMicrophoneMuted);
        viewModel.getSpeakerOn().observe(viewLifecycleOwner, binding.bottomBar::setSpeakerOn);
        // Camera off shows the mask and caption over the small view and, through the bar, disables
        // camera switching.
        viewModel.getCameraOn().observe(viewLifecycleOwner, on -> {
            binding.bottomBar.setCameraOn(on);
            binding.smallVideoSecurityMask.setVisibility(on ? View.GONE : View.VISIBLE);
            binding.tvSmallVideoDesc.setText(R.string.yunxin_callkit_camera_off);
            binding.tvSmallVideoDesc.setVisibility(on ? View.GONE : View.VISIBLE);
        });
        // otherVideoOn starts true, so the big-view mask appears only after the other side turns
        // its video off.
        viewModel.getOtherVideoOn().observe(viewLifecycleOwner, on -> {
            binding.bigVideoSecurityMask.setVisibility(on ? View.GONE : View.VISIBLE);
            binding.tvOtherMuteVideo.setText(R.string.yunxin_callkit_other_camera_off);
            binding.tvOtherMuteVideo.setVisibility(on ? View.GONE : View.VISIBLE);
        });
        binding.tvBigVideoDesc.setVisibility(View.GONE);
        // Shows the time at once and schedules the next tick one second later.
        durationTicker.run();
    }

    @Override
    protected void initEvent() {
        // 悬浮窗未开放
        binding.floatWindow.setVisibility(View.GONE);
        binding.sendGift.setOnClickListener(v -> showGiftDialog());
        binding.bottomBar.setOnBottomBarClickListener(new InTheVideoCallBottomBar.OnBottomBarClickListener() {
            @Override
            public void onSpeakerClick() {
                viewModel.toggleSpeaker();
            }

            @Override
            public void onMicrophoneClick() {
                viewModel.toggleMicrophone();
            }

            @Override
            public void onHangupClick() {
                viewModel.hangup();
            }

            @Override
            public void onCameraClick() {
                // toggleCamera flips cameraOn, which the observer in subscribeUi turns into mask
                // and button changes.
                viewModel.toggleCamera();
            }

            @Override
            public void onSwitchCameraClick() {
                viewModel.switchCamera();
            }
        });
    }

    @Override
    protected void handleFloatWindowEvent() {
        showDuration();
    }

    private void showDuration() {
        binding.tvDuration.setText(TimeUtil.formatSecondTime(viewModel.getDurationSeconds()));
    }

    @Override
    public void onDestroyView() {
        // Stops the loop so no tick touches the binding after the view is gone.
        handler.removeCallbacks(durationTicker);
        super.onDestroyView();
    }
}
