/*
 * Shows a play/pause control for one audio resource, with a looping animation and a duration
 * label. AudioManager callbacks set the isPlaying flag, the animation and the button icon, and a
 * click stops or starts playback depending on that flag. When auto play is on, setting the
 * resource or the flag starts playback if a stored per-account preference allows it, and each
 * click stores the user's new choice in that preference. The player is released when a bound
 * Lifecycle is destroyed or when a bound dialog is dismissed or cancelled.
 */
package com.fennedex.android.common.ui.audio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fennedex.android.common.R;
import com.fennedex.android.common.databinding.CommonUiPlayAudioSignViewBinding;
import com.fennedex.android.common.thirdparty.audio.AudioManager;
import com.fennedex.android.common.utils.StorageUtils;

public class CommonAudioPlayView extends FrameLayout implements DefaultLifecycleObserver {

    private CommonUiPlayAudioSignViewBinding mBinding;

    private AudioManager mAudioManager;

    /**
     * When true, the setters may start playback at once and each click is stored as the preferred
     * play state.
     */
    private boolean autoPlay = false;

    private AnimationDrawable mAnim;

    /**
     * Set true only by onAudioStarted and cleared by stopAnimation, so it reflects what the player
     * reported; a play request that has not started yet still reads false.
     */
    private boolean isPlaying;

    private String resource;

    private Lifecycle mLifecycle;

    public CommonAudioPlayView(@NonNull Context context) {
        this(context,null);
    }

    public CommonAudioPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = CommonUiPlayAudioSignViewBinding.inflate(LayoutInflater.from(context), this, true);
        init();
    }

    private void init() {
        mAudioManager = new AudioManager();
        initListener();
    }

    private void initListener() {
        mAudioManager.setPlayerCallback(new AudioManager.AudioPlayerCallback() {
            @Override
            public void onAudioStarted() {
                isPlaying = true;
                startAnimation();
                mBinding.ivPlay.setImageResource(R.drawable.common_icon_pause_white);
            }

            @Override
            public void onAudioFinished() {
                // stopAnimation also clears isPlaying, so after playback finishes or fails the
                // next click plays again.
                stopAnimation();
                mBinding.ivPlay.setImageResource(R.drawable.common_icon_play_white);
            }

            @Override
            public void onAudioProgress(long id) {

            }

            @Override
            public void onAudioError(String error) {
                stopAnimation();
                mBinding.ivPlay.setImageResource(R.drawable.common_icon_play_white);
            }
        });

        mBinding.clPlayAudioSign.setOnClickListener(v -> {
            if (autoPlay) {
                // Stores the state this click produces: clicking while playing stores false, which
                // later makes checkAndPlay skip automatic playback; when nothing is stored,
                // checkAndPlay treats the value as true.
                StorageUtils.accountMMKV().putObject("V1:USER:AUDIO:PLAY_STATUS", !isPlaying);
            }

            if (isPlaying) {
                mAudioManager.stopAudio();
            } else {
                // Without a resource, a click while idle does nothing.
                if (resource != null) {
                    mAudioManager.playAudio(resource);
                }
            }
        });
    }

    private void startAnimation() {
        if (mAnim == null) {
            // The drawable is the animPlay view's background, read once and cached; the cast needs
            // the layout to give that view an AnimationDrawable background.
            mAnim = (AnimationDrawable) mBinding.animPlay.getBackground();
        }
        mAnim.start();
    }

    private void stopAnimation() {
        isPlaying = false;
        if (mAnim != null) {
            mAnim.stop();
        }
    }

    /**
     * Both setters call checkAndPlay, so setAutoPlay and setResource can come in either order:
     * playback starts on whichever call completes the conditions.
     */
    public CommonAudioPlayView setAutoPlay(boolean value) {
        this.autoPlay = value;
        checkAndPlay();
        return this;
    }

    public CommonAudioPlayView setResource(String resource) {
        this.resource = resource;
        checkAndPlay();
        return this;
    }

    public CommonAudioPlayView setDuration(int duration) {
        // A duration of 12 shows as 12″.
        mBinding.tvDuration.setText(String.format("%s″", duration));
        return this;
    }

    /**
     * Plays only when auto play is on, nothing is playing, a resource is set and the stored
     * preference is true or absent.
     */
    private void checkAndPlay() {
        if (autoPlay && !isPlaying && resource != null
                && StorageUtils.accountMMKV().getObject("V1:USER:AUDIO:PLAY_STATUS", Boolean.class, true)) {
            mAudioManager.playAudio(resource);
        }
    }
    /**
     * Moves this observer off any earlier lifecycle, so onDestroy comes only from the most
     * recently bound owner.
     */
    public void bindToLifecycle(Lifecycle lifecycle){
        if (mLifecycle != null){
            mLifecycle.removeObserver(this);
        }
        mLifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public void bindToDialog(Dialog dialog){
        // Dismiss and cancel both call release, and release can run more than once because it
        // null-checks the manager and the lifecycle.
        dialog.setOnDismissListener(dialog1 -> release());
        dialog.setOnCancelListener(dialog1 -> release());
    }

    /**
     * Stops any active playback, resets the animation, releases and drops the AudioManager, and
     * unregisters from the lifecycle.
     */
    private void release() {
        if (isPlaying){
            mAudioManager.stopAudio();
        }
        stopAnimation();
        if (mAudioManager  != null){
            mAudioManager.release();
        }
        mAudioManager = null;
        mAnim = null;
        if (mLifecycle != null){
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        release();
    }
}
