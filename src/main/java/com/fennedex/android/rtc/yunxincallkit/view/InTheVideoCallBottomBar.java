/*
 * A frame that inflates the video call's five-button bar into itself and forwards each click to
 * one listener. The three setters only mirror state pushed from the view model into icon selection
 * and enablement, and they never call the listener.
 */
package com.fennedex.android.rtc.yunxincallkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.android.rtc.yunxincallkit.databinding.ViewInThVideoCallBottomBarBinding;

/**
 * 视频通话中底部操作栏：扬声器、挂断、麦克风、摄像头开关、切换摄像头
 * <p>
 * A selected icon shows the switched state: speaker on, microphone muted, camera off.
 */
public class InTheVideoCallBottomBar extends FrameLayout {

    public interface OnBottomBarClickListener {
        void onSpeakerClick();

        void onMicrophoneClick();

        void onHangupClick();

        void onCameraClick();

        void onSwitchCameraClick();
    }

    private final ViewInThVideoCallBottomBarBinding binding;

    public InTheVideoCallBottomBar(@NonNull Context context) {
        this(context, null);
    }

    public InTheVideoCallBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewInThVideoCallBottomBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnBottomBarClickListener(OnBottomBarClickListener listener) {
        // Each call replaces all five click handlers, and the listener must be non-null because
        // every handler calls it directly.
        binding.ivAudio.setOnClickListener(v -> listener.onSpeakerClick());
        binding.ivMicrophone.setOnClickListener(v -> listener.onMicrophoneClick());
        binding.ivHangup.setOnClickListener(v -> listener.onHangupClick());
        binding.ivOpenOrCloseCamera.setOnClickListener(v -> listener.onCameraClick());
        binding.ivSwitchCamera.setOnClickListener(v -> listener.onSwitchCameraClick());
    }

    public void setSpeakerOn(boolean on) {
        binding.ivAudio.setSelected(on);
    }

    public void setMicrophoneMuted(boolean muted) {
        // Selection only changes the icon. The muting itself happens in the view model's
        // toggleMicrophone.
        binding.ivMicrophone.setSelected(muted);
    }

    /** The switch-camera button only works while the camera is on. */
    public void setCameraOn(boolean on) {
        // For example, setCameraOn(false) leaves this icon selected and disables the switch
        // button, so its clicks no longer fire.
        binding.ivOpenOrCloseCamera.setSelected(!on);
        binding.ivSwitchCamera.setEnabled(on);
    }
}
