/*
 * Shows image effects one at a time in a square view centred over the activity's content. Each
 * image fades in, slides up and grows. addSource queues a source, and it starts playback only when
 * nothing is animating. After that, the animation listener's end callback takes the next queued
 * source until the queue is empty. The queue and the mIsAnimating flag are shared between
 * addSource, release and the listener. The optional caller listener gets start and repeat events
 * for every effect, but it gets the end event only once the whole queue has finished.
 */
package com.fennedex.android.common.effect.player;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.fennedex.android.common.effect.EffectSource;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;

import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

import lombok.NonNull;

public class DefaultEffectPlayer {
    private static final String TAG = "DefaultEffectPlayer";

    @NonNull
    private final ImageView mImageView;
    @NonNull
    private final Queue<EffectSource> mQueue = new LinkedList<>();
    /**
     * True from the first playAnim until the end callback finds the queue empty; addSource uses it
     * to choose between playing now and just queuing.
     */
    private boolean mIsAnimating = false;

    @NonNull
    private final Animation.AnimationListener mAnimationListener;

    public DefaultEffectPlayer(@NonNull Activity activity,
                               @Nullable Animation.AnimationListener listener) {
        this.mImageView = createImageView(activity);
        // The wrapper is built once and reused by every AnimationSet, so queue draining and flag
        // reset live in one place.
        this.mAnimationListener = createAnimationListener(listener);
    }

    @NonNull
    private ImageView createImageView(@NonNull Activity activity) {
        // The view is a square half the screen width on each side. For example, a 1080 px wide
        // screen gives a 540 x 540 view.
        int size = ScreenUtils.getScreenWidth() / 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        FrameLayout content = (FrameLayout) activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        ImageView imageView = new ImageView(activity);
        // The view is attached to the activity's content frame once, at construction. Later
        // effects reuse it and only toggle its visibility.
        content.addView(imageView, params);
        return imageView;
    }

    @NonNull
    public Animation.AnimationListener createAnimationListener(@Nullable Animation.AnimationListener listener) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d(TAG, "onAnimationStart");
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d(TAG, "onAnimationEnd -> " + mQueue.size());
                // The view is hidden between effects; playAnim makes it visible again before the
                // next image loads.
                mImageView.setVisibility(View.GONE);
                if (!mQueue.isEmpty()) {
                    // The next effect starts from inside the end callback, so mIsAnimating stays
                    // true across the hand-off and addSource keeps queuing.
                    playAnim(Objects.requireNonNull(mQueue.poll()));
                } else {
                    mIsAnimating = false;
                    if (listener != null) {
                        // The caller's end callback runs only after the last queued effect, not
                        // after each one.
                        listener.onAnimationEnd(animation);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.d(TAG, "onAnimationRepeat");
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        };
    }

    public synchronized void addSource(@NonNull EffectSource source) {
        mQueue.add(source);
        Log.d(TAG, "addSource(source=" + source + ")" + " -> " + mQueue.size());
        if (!mIsAnimating) {
            // The source was just added, so the poll returns it. With an empty queue this plays
            // the new source at once.
            playAnim(Objects.requireNonNull(mQueue.poll()));
        }
    }

    public void release() {
        Log.d(TAG, "release");
        mQueue.clear();
        // Clears the queue and the flag but keeps the view attached, so the player can take new
        // sources afterwards.
        mIsAnimating = false;
        if (mImageView != null) {
            mImageView.setVisibility(View.GONE);
        }
    }

    private void playAnim(@NonNull EffectSource source) {
        Log.d(TAG, "playAnim(source:" + source + ")");
        if (mImageView != null) {
            mIsAnimating = true;
            mImageView.setVisibility(View.VISIBLE);
            ImageLoaderKit.loadImage(mImageView, source.getImage());
            // A new AnimationSet is built for every effect, and each one carries the shared
            // listener.
            mImageView.startAnimation(getAnimationSet());
        }
    }

    private AnimationSet getAnimationSet() {
        AnimationSet animationSet = new AnimationSet(false);// false: 表示各个子动画不共用一个Interpolator
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The Y start offset is the full screen height, so the image rises from one screen below
        // into its final place.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0.0f, ScreenUtils.getScreenHeight(), 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f);
        long animDuration = 1000;

        alphaAnimation.setDuration(animDuration);
        translateAnimation.setDuration(animDuration);
        // The scale runs 1000 + 1000 / 2 = 1500 ms, longer than the 1000 ms fade and slide, so the
        // image keeps growing after it has arrived.
        scaleAnimation.setDuration(animDuration + animDuration / 2);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimation);
        // The listener is on the set, not on a child, so the end event comes once per effect,
        // after the longest child (the 1500 ms scale).
        animationSet.setAnimationListener(mAnimationListener);
        return animationSet;
    }
}
