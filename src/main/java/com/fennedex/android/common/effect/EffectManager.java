/*
 * Plays queued effect sources one at a time. Each source optionally starts a sound through
 * AudioManager. addSource queues a source and starts it when nothing is running. playAnim picks
 * the Lottie, SVGA or default player by type code. Each player's end callback goes to
 * onAnimationEnd, which polls the next source. All of these share mQueue and the mIsAnimating
 * flag. release clears both and frees the players and audio.
 */
package com.fennedex.android.common.effect;

import android.animation.Animator;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;

import com.fennedex.android.common.effect.player.DefaultEffectPlayer;
import com.fennedex.android.common.effect.player.LottieEffectPlayer;
import com.fennedex.android.common.effect.player.SVGAEffectPlayer;
import com.fennedex.android.common.thirdparty.audio.AudioManager;
import com.opensource.svgaplayer.SVGACallback;

import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

import lombok.NonNull;

/**
 * 动效管理器
 */
public class EffectManager {

    private static final String TAG = "EffectManager";

    /**
     * 资源队列
     */
    private final Queue<EffectSource> mQueue;

    /**
     * 是否正在执行
     */
    private boolean mIsAnimating;

    /**
     * lottie播放器
     */
    private final LottieEffectPlayer mLottiePlayer;

    /**
     * svga播放器
     */
    private final SVGAEffectPlayer mSvgaPlayer;

    /**
     * 默认播放器
     */
    private final DefaultEffectPlayer mDefaultPlayer;

    /**
     * 音频管理
     */
    private final AudioManager mAudioManager;


    /**
     * 构造
     */
    public EffectManager(@NonNull Activity activity) {
        mQueue = new LinkedList<>();
        mIsAnimating = false;
        // Of the Lottie listener's callbacks, only the end advances the queue. A cancel does not
        // call onAnimationEnd.
        mLottiePlayer = new LottieEffectPlayer(activity, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                EffectManager.this.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        mSvgaPlayer = new SVGAEffectPlayer(activity, new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // The SVGA finish advances the queue like the other players.
                onAnimationEnd();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

        // Only the end of the default animation advances the queue.
        mDefaultPlayer = new DefaultEffectPlayer(activity, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                EffectManager.this.onAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mAudioManager = new AudioManager();
    }

    /**
     * 添加资源
     *
     * @param source 动效资源
     */
    public void addSource(@NonNull EffectSource source) {
        // The source is queued, and polled at once only when no effect is running.
        mQueue.add(source);
        if (!mIsAnimating) {
            // The poll cannot return null here, because a source was added just before it.
            playAnim(Objects.requireNonNull(mQueue.poll()));
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        Log.d(TAG, "release");
        // 清空队列
        mQueue.clear();
        // 重置为未执行动效
        mIsAnimating = false;
        // 播放器释放
        if (mLottiePlayer != null) mLottiePlayer.release();
        if (mSvgaPlayer != null) mSvgaPlayer.release();
        if (mDefaultPlayer != null) mDefaultPlayer.release();
        // 音频释放
        if (mAudioManager != null) mAudioManager.release();
    }

    /**
     * 播放动画
     *
     * @param source 动效动画资源
     */
    private void playAnim(@NonNull EffectSource source) {
        // Set before dispatch. When no player takes the source, onAnimationEnd runs on this same
        // call and clears the flag again if the queue is empty.
        mIsAnimating = true;
        // 执行音频
        if (!TextUtils.isEmpty(source.getSound())) {
            mAudioManager.playAudio(source.getSound(), source.getVolume());
        }
        boolean played = false;

        // Types are matched by their code strings. For example, a source of type SVGA has code "1"
        // and reaches the second branch.
        if (EEffectType.LOTTIE.getCode().equals(source.getType().getCode())) {
            // If canRender rejects the source, played stays false and the source is skipped.
            if (mLottiePlayer.canRender(source)) {
                mLottiePlayer.addSource(source);
                played = true;
            }
        } else if (EEffectType.SVGA.getCode().equals(source.getType().getCode())) {
            if (mSvgaPlayer.canRender(source)) {
                mSvgaPlayer.addSource(source);
                played = true;
            }
        } else if (EEffectType.DEFAULT.getCode().equals(source.getType().getCode())) {
            // Default sources are handed over with no canRender check.
            mDefaultPlayer.addSource(source);
            played = true;
        }
        // A source that no player takes gives no end callback, so the queue moves on at once.
        if (!played) {
            onAnimationEnd();
        }
    }

    /**
     * Called by the end callback of all three players, and by playAnim for a source no player
     * takes. It starts the next queued source, or clears mIsAnimating once the queue is empty.
     */
    private void onAnimationEnd() {
        Log.d(TAG, "onAnimationEnd() -> " + mQueue.size());
        if (!mQueue.isEmpty()) {
            // Skipped sources chain playAnim and onAnimationEnd on the same call stack, adding one
            // pair of frames per unplayable source.
            playAnim(Objects.requireNonNull(mQueue.poll()));
        } else {
            mIsAnimating = false;
        }
    }
}
