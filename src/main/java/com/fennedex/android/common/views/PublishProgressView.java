/*
 * A publishing progress strip that shows the user's avatar, animates a progress bar and then fades
 * and shrinks itself away. start() shows the view and runs the bar linearly toward 92% of its max.
 * complete() retargets the bar to the max with a short accelerate-decelerate run. When the primary
 * animator ends at the max, animateClosing() plays the alpha and shrink animators together after a
 * delay, and the end of the shrink hides the view. failed() shows the retry and close controls and
 * runs the bar back to 0.
 */
package com.fennedex.android.common.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.fennedex.android.common.R;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.databinding.CommonPublishProgressViewBinding;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.base.bean.UserInfo;

public class PublishProgressView extends ConstraintLayout {
    /**
     * The full linear run time in milliseconds. It is public and non-final, so any change applies
     * to every later setProgressInternal call.
     */
    public static int PROGRESS_DURATION = 2000;

    private static final int CLOSING_DELAY = 200;
    private static final int CLOSING_DURATION = 600;
    private static final int FINISHED_DURATION = 300;
    private static final int RADIX = 100;
    /**
     * start() stops the bar at 92% of its max, leaving the last stretch for complete().
     */
    private static final float LINEAR_MAX_RADIX_SEGMENT = 0.92f;
    private static final float ACCELERATE_DECELERATE_MAX_RADIX_SEGMENT = 1f;

    private CommonPublishProgressViewBinding mBinding;

    private ValueAnimator mPrimaryAnimator;

    private AnimatorSet mClosingAnimatorSet;

    private ValueAnimator mShrinkAnimator = ValueAnimator.ofFloat(0f, 1f);

    private ValueAnimator mAlphaAnimator = ValueAnimator.ofFloat(1f, 0.25f);

    /**
     * This flag is set by start() and cleared by failed() or by the end or cancel of the shrink
     * animation. While it is set, start() does nothing and complete() may proceed.
     */
    private boolean mIsRunning = false;

    private boolean mIsRunningCompleteAnimation = false;

    /**
     * A fraction from 0 to 1 written by the shrink animator. Each change calls invalidate().
     */
    private float mClipRegion = 0f;

    private int mExpectedProgress = 0;

    private AccelerateDecelerateInterpolator mAccelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    private LinearInterpolator mLinearInterpolator = new LinearInterpolator();

    public PublishProgressView(Context context) {
        this(context, null);
    }

    public PublishProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private ValueAnimator.AnimatorUpdateListener mListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // The primary animator is built with ofInt, so its animated value unboxes to int.
            int progress = (int) mPrimaryAnimator.getAnimatedValue();
            setProgressImmediately(progress);
        }
    };

    private void setProgressImmediately(int progress) {
        mBinding.progress.setProgress(progress);
    }

    public void setPublishRetryListener(View.OnClickListener listener) {
        mBinding.publishRetry.setOnClickListener(listener);
    }

    public void setPublishCloseListener(View.OnClickListener listener) {
        mBinding.publishClose.setOnClickListener(listener);
    }

    private void initView(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_publish_progress_view, this, true);

        // The small avatar URL is used when present. Otherwise a bundled drawable is chosen: the
        // female one when the gender code matches FEMALE, and the male one in every other case,
        // including a null gender.
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (userInfo.getAvatarS() != null) {
            ImageLoaderKit.loadImage(mBinding.avatar, userInfo.getAvatarS());
        } else if (EUserGender.FEMALE.getCode().equals(userInfo.getGender())){
            ImageLoaderKit.loadImage(mBinding.avatar, R.drawable.common_avatar_female);
        } else {
            ImageLoaderKit.loadImage(mBinding.avatar, R.drawable.common_avatar_male);
        }

        mPrimaryAnimator = ValueAnimator.ofInt(mBinding.progress.getProgress(), mBinding.progress.getMax());
        mPrimaryAnimator.setInterpolator(new LinearInterpolator());
        // With the default values this is 2000 × 0.92 = 1840 ms. setProgressInternal overwrites it
        // before every start.
        mPrimaryAnimator.setDuration((long) (PROGRESS_DURATION * LINEAR_MAX_RADIX_SEGMENT));
        mPrimaryAnimator.addUpdateListener(mListener);
        mPrimaryAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // ValueAnimator.cancel also delivers onAnimationEnd, so this check makes sure only
                // a run that actually fills the bar starts the closing sequence.
                if (mBinding.progress.getProgress() == mBinding.progress.getMax()) {
                    animateClosing();
                }
            }
        });

        mClosingAnimatorSet = new AnimatorSet();

        mAlphaAnimator.setDuration(CLOSING_DURATION);
        mAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alpha = (Float) valueAnimator.getAnimatedValue();
                setAlpha(alpha);
            }
        });
        // The alpha is restored to 1 on both end and cancel, so the next time the hidden view is
        // shown it is fully opaque.
        mAlphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setAlpha(1f);
            }
        });

        mShrinkAnimator.setDuration(CLOSING_DURATION);
        mShrinkAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mShrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float w = (Float) valueAnimator.getAnimatedValue();
                if (mClipRegion != w) {
                    mClipRegion = w;
                    invalidate();
                }
            }
        });
        mShrinkAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mClipRegion = 0f;
            }

            // Hiding the view and clearing both flags here is what lets a later start() run again.
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                mIsRunning = false;
                mIsRunningCompleteAnimation = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mClipRegion = 0f;
                setVisibility(GONE);
                mIsRunning = false;
                mIsRunningCompleteAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Both animators last CLOSING_DURATION, so the fade from 1 to 0.25 and the shrink from 0
        // to 1 finish together.
        mClosingAnimatorSet.playTogether(mShrinkAnimator, mAlphaAnimator);
    }

    public void start() {
        if (mIsRunning) {
            return;
        }

        mBinding.publishRetry.setVisibility(GONE);
        mBinding.publishClose.setVisibility(GONE);
        mBinding.progressMessage.setText("发布中...");

        mIsRunning = true;
        setVisibility(VISIBLE);

        // The bar is reset to 0 first, so the duration computed next is the full
        // PROGRESS_DURATION. For example, with max 100 the bar animates from 0 to 92 over 2000 ms.
        setProgressImmediately(0);
        setProgressInternal((int) (mBinding.progress.getMax() * LINEAR_MAX_RADIX_SEGMENT));
    }

    private void setProgressInternal(int progress) {
        // The target is clamped to the range 0 to max. With max 100, a value of 150 becomes 100
        // and a value of -5 becomes 0.
        progress = Math.max(0, Math.min(progress, mBinding.progress.getMax()));
        mExpectedProgress = progress;

        // A lower target on a full bar, such as failed() after completion, first jumps the bar to
        // 0 so that it does not animate down from full.
        if (progress < mBinding.progress.getProgress() && mBinding.progress.getProgress() == mBinding.progress.getMax()) {
            setProgressImmediately(0);
        }

        if (mPrimaryAnimator != null) {
            // For example, finishing from 92 of 100 takes 300 × (1 − 0.92) = 24 ms.
            if (progress == mBinding.progress.getMax()) {
                // 完成时改用加减速插值器，并按剩余进度缩短动画时长
                mPrimaryAnimator.setDuration((long) (FINISHED_DURATION * (1 - Float.valueOf(mBinding.progress.getProgress()) / mBinding.progress.getMax())));
                mPrimaryAnimator.setInterpolator(mAccelerateDecelerateInterpolator);
            } else {
                // The duration is scaled to the remaining part of the 92% run. Example with max
                // 100 and PROGRESS_DURATION 2000: from 0 it takes 2000 ms, and from 46 it takes
                // 1000 ms. At 92 or above the duration is zero.
                mPrimaryAnimator.setDuration(Math.max(0L, (long) (PROGRESS_DURATION * (1 - Float.valueOf(mBinding.progress.getProgress()) / (mBinding.progress.getMax() * LINEAR_MAX_RADIX_SEGMENT)))));
                mPrimaryAnimator.setInterpolator(mLinearInterpolator);
            }
            // The running animation is stopped before retargeting. Because cancel ends it, the end
            // listener fires here, but it only closes the view when the bar is already at max.
            mPrimaryAnimator.cancel();
            // The animation starts from the bar's current value, so retargeting mid-run continues
            // smoothly without a jump.
            mPrimaryAnimator.setIntValues(mBinding.progress.getProgress(), progress);
            mPrimaryAnimator.start();
        } else {
            setProgressImmediately(progress);
        }
    }

    public void complete() {
        if (mIsRunningCompleteAnimation) {
            return;
        }

        // 仅在发布进行中时才播放完成动画
        if (mIsRunning) {
            mIsRunningCompleteAnimation = true;

            // The factor is 1, so the target equals max and the short finishing branch is chosen.
            setProgressInternal((int) (mBinding.progress.getMax() * ACCELERATE_DECELERATE_MAX_RADIX_SEGMENT));
        }
    }

    /**
     * Clearing both flags lets the user retry with start() or call complete() again later.
     */
    public void failed() {
        mBinding.publishRetry.setVisibility(VISIBLE);
        mBinding.publishClose.setVisibility(VISIBLE);
        mBinding.progressMessage.setText("发布失败");

        mIsRunning = false;
        mIsRunningCompleteAnimation = false;
        // From a partly filled bar this takes the linear branch. For example, it animates from 46
        // of 100 back to 0 over 1000 ms.
        setProgressInternal(0);
    }

    public void animateClosing() {
        // If a close is already running, cancelling it goes through the shrink cancel path, which
        // hides the view and clears both flags before the restart below.
        mClosingAnimatorSet.cancel();

        // getHandler returns null while the view is detached from a window. In that case no close
        // is scheduled and the view stays visible.
        Handler handler = getHandler();
        if (handler != null) {
            handler.postDelayed(() -> mClosingAnimatorSet.start(), CLOSING_DELAY);
        }
    }
}
