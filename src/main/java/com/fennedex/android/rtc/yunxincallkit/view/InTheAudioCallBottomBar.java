/*
 * A frame that inflates the audio call's three-button bar into itself and forwards each button's
 * clicks to a single listener. The setters only change the icons' selected state and never call
 * the listener.
 */
package com.fennedex.android.rtc.yunxincallkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.android.rtc.yunxincallkit.databinding.ViewInThAudioCallBottomBarBinding;

/**
 * 语音通话中底部操作栏：扬声器、挂断、麦克风
 * <p>
 * A selected icon shows the switched state: speaker on, microphone muted.
 */
public class InTheAudioCallBottomBar extends FrameLayout {

    public interface OnBottomBarClickListener {
        void onSpeakerClick();

        void onMicrophoneClick();

        void onHangupClick();
    }

    private final ViewInThAudioCallBottomBarBinding binding;

    public InTheAudioCallBottomBar(@NonNull Context context) {
        this(context, null);
    }

    public InTheAudioCallBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewInThAudioCallBottomBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnBottomBarClickListener(OnBottomBarClickListener listener) {
        // Each call replaces the earlier handlers, and the listener must be non-null because every
        // handler calls it directly.
        binding.ivAudio.setOnClickListener(v -> listener.onSpeakerClick());
        binding.ivMicrophone.setOnClickListener(v -> listener.onMicrophoneClick());
        binding.ivHangup.setOnClickListener(v -> listener.onHangupClick());
    }

    public void setSpeakerOn(boolean on) {
        // Selection only changes the icon's look. The audio route itself is switched in the view
        // model.
        binding.ivAudio.setSelected(on);
    }

    public void setMicrophoneMuted(boolean muted) {
        binding.ivMicrophone.setSelected(muted);
    }
}
