/*
 * Plays Lottie animations one at a time in a square view over the activity's content. addSource
 * queues a source and plays it when idle. The registered animator listener hides the view at each
 * end and starts the next queued source. The queue and mIsAnimating are shared by addSource,
 * release and that listener. The optional caller listener gets start, cancel and repeat events for
 * every animation, but it gets the end event only after the queue is drained. canRender lets
 * callers check whether a source has an animation reference before passing it in.
 */
package com.fennedex.android.common.effect.player;

import android.animation.Animator;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.fennedex.android.common.effect.EffectSource;

import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

public class LottieEffectPlayer {
    private static final String TAG = "LottieEffectPlayer";

    @NonNull
    private final LottieAnimationView mAnimationView;
    @NonNull
    private final Queue<EffectSource> mQueue = new LinkedList<>();
    /**
     * Set by playAnim only when an animation actually starts, and cleared when the end callback
     * finds the queue empty or by release.
     */
    private boolean mIsAnimating = false;

    public LottieEffectPlayer(@NonNull Activity activity,
                              @Nullable Animator.AnimatorListener listener) {
        mAnimationView = createAnimationView(activity);
        // The listener is attached once to the reused view, so it fires for every animation played
        // here.
        mAnimationView.addAnimatorListener(createAnimatorListener(listener));
    }

    @NonNull
    private LottieAnimationView createAnimationView(@NonNull Activity activity) {
        // The view spans the full screen width in both dimensions. For example, a 1080 px wide
        // screen gives 1080 x 1080.
        int size = ScreenUtils.getScreenWidth();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        FrameLayout content = (FrameLayout) activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        LottieAnimationView view = new LottieAnimationView(activity);
        content.addView(view, params);
        // Raises the view above the content frame's existing children so the animation is drawn
        // over them.
        view.bringToFront();
        return view;
    }

    @NonNull
    private Animator.AnimatorListener createAnimatorListener(@Nullable Animator.AnimatorListener animatorListener) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Log.e(TAG, "onAnimationStart");
                if (animatorListener != null) {
                    animatorListener.onAnimationStart(animator);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Log.d(TAG, "onAnimationEnd -> " + mQueue.size());
                mAnimationView.setVisibility(View.GONE);
                if (!mQueue.isEmpty()) {
                    // Starting the next source from the end callback keeps mIsAnimating true, so
                    // addSource calls made meanwhile only queue.
                    playAnim(Objects.requireNonNull(mQueue.poll()));
                } else {
                    mIsAnimating = false;
                    if (animatorListener != null) {
                        animatorListener.onAnimationEnd(animator);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Log.d(TAG, "onAnimationCancel");
                if (animatorListener != null) {
                    animatorListener.onAnimationCancel(animator);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Log.d(TAG, "onAnimationRepeat");
                if (animatorListener != null) {
                    animatorListener.onAnimationRepeat(animator);
                }
            }
        };
    }

    public boolean canRender(@Nullable EffectSource source) {
        // A source is renderable when it is non-null and its anim string is non-empty. No format
        // check is made.
        return source != null && !TextUtils.isEmpty(source.getAnim());
    }

    public synchronized void addSource(@NonNull EffectSource source) {
        mQueue.add(source);
        Log.d(TAG, "addSource(" + source + ") -> " + mQueue.size());
        if (!mIsAnimating) {
            playAnim(Objects.requireNonNull(mQueue.poll()));
        }
    }

    public void release() {
        Log.d(TAG, "release");
        // The queue and the flag are cleared before cancelling, so an end callback raised by the
        // cancel finds nothing left to play.
        mQueue.clear();
        mIsAnimating = false;

        if (mAnimationView != null) {
            mAnimationView.cancelAnimation();
            mAnimationView.setVisibility(View.GONE);
            mAnimationView.clearAnimation();
        }
    }

    private void playAnim(@NonNull EffectSource source) {
        Log.d(TAG, "playAnim(" + source + ")");
        // A source with an empty anim string is skipped here, and the flag is left as it was.
        if (mAnimationView != null && !TextUtils.isEmpty(source.getAnim())) {
            mIsAnimating = true;

            mAnimationView.setVisibility(View.VISIBLE);
            // A network URL makes Lottie fetch the animation itself; any other string is passed to
            // setAnimation as an asset name.
            if (URLUtil.isNetworkUrl(source.getAnim())) {
                mAnimationView.setAnimationFromUrl(source.getAnim());
            } else {
                mAnimationView.setAnimation(source.getAnim());
            }
            mAnimationView.playAnimation();
        }
    }
}
