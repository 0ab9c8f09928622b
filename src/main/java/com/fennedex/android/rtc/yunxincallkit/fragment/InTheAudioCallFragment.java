/*
 * The in-call screen for audio calls. It overrides InTheBaseCallFragment's getRoot, subscribeUi
 * and initEvent. subscribeUi binds the other user's name and avatar and the microphone and speaker
 * states from the shared view model, and initEvent wires the bottom bar back to it. A main-thread
 * handler redraws the elapsed call time once a second until the view is destroyed.
 */
package com.fennedex.android.rtc.yunxincallkit.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.rtc.yunxincallkit.R;
import com.fennedex.android.rtc.yunxincallkit.databinding.YunxinCallkitFragmentInAudioCallBinding;
import com.fennedex.android.rtc.yunxincallkit.utils.TimeUtil;
import com.fennedex.android.rtc.yunxincallkit.view.InTheAudioCallBottomBar;

/**
 * 语音通话中界面
 */
public class InTheAudioCallFragment extends InTheBaseCallFragment {

    private YunxinCallkitFragmentInAudioCallBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run shows the time and then reposts itself one second later, so a single run() starts a
     * loop that only removeCallbacks stops.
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
        binding = YunxinCallkitFragmentInAudioCallBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void subscribeUi() {
        super.subscribeUi();
        viewModel.getOtherInfo().observe(viewLifecycleOwner, info -> {
            binding.tvNick.setText(info.getNickname());
            ImageLoaderKit.loadAvatar(binding.ivAvatar, info.getAvatar());
        });
        // The bar's icons follow the view model, so a toggle changes them only once the LiveData
        // updates.
        viewModel.getMicrophoneMuted().observe(viewLifecycleOwner, binding.bottomBar::setMicrophoneMuted);
        viewModel.getSpeakerOn().observe(viewLifecycleOwner, binding.bottomBar::setSpeakerOn);
        binding.tvSubtitle.setText(R.string.yunxin_callkit_in_audio_call);
        // Running it inline shows the duration immediately and queues the next tick.
        durationTicker.run();
    }

    @Override
    protected void initEvent() {
        // 悬浮窗未开放
        binding.floatWindow.setVisibility(View.GONE);
        binding.sendGift.setOnClickListener(v -> showGiftDialog());
        binding.bottomBar.setOnBottomBarClickListener(new InTheAudioCallBottomBar.OnBottomBarClickListener() {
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
        });
    }

    @Override
    protected void handleFloatWindowEvent() {
        showDuration();
    }

    private void showDuration() {
        // getDurationSeconds stays 0 until the call connects, then counts whole seconds since the
        // connection.
        binding.tvTitle.setText(TimeUtil.formatSecondTime(viewModel.getDurationSeconds()));
    }

    @Override
    public void onDestroyView() {
        // Removing the pending tick keeps the loop from touching the binding after the view is
        // gone.
        handler.removeCallbacks(durationTicker);
        super.onDestroyView();
    }
}
