/*
 * A top banner that shows one chat message's avatar, nickname and text, slides in, hides after
 * about three seconds, and opens the sender's p2p chat page on tap. Callers set floating mode, the
 * animation flags, the elapsed show time and the global flag before setChatMessage, because
 * setChatMessage reads them when it animates in and schedules the hide. An upward swipe of more
 * than 40 dp hides it early. Hiding ends in doHide, which notifies the listener and, for a global
 * banner, clears GlobalMsgTopManager's current message. The view registers with the default
 * EventBus when built and unregisters when detached.
 */
package com.fennedex.android.common.ui.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.common.R;
import com.fennedex.android.common.databinding.CommonUiChatRecentMsgTopViewBinding;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.ui.chat.callback.FloatMessageViewListener;
import com.fennedex.android.common.utils.DensityUtils;
import com.fennedex.android.pushlib.SystemTypeUtil;
import com.fennedex.base.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentMsgTopView extends FrameLayout {

    private static final String TAG = "RecentMsgTopView";

    private final CommonUiChatRecentMsgTopViewBinding mBinding;

    /**
     * Slide distance for the show and hide animations, 124 dp in pixels.
     */
    private final int Y_DISTANCE = DensityUtils.dp2px(getContext(), 124);

    /**
     * Vertical swipe threshold, 40 dp in pixels, that separates a swipe from a tap.
     */
    private final int SLIP_DISTANCE = DensityUtils.dp2px(getContext(), 40);

    private IChatMessage mChatMessage;

    private boolean isFloatingMode;

    private FloatMessageViewListener mFloatMessageViewListener;

    private boolean doStartAnim = true;

    private boolean doEndAnim = true;

    /**
     * Milliseconds the message was already shown on another page; subtracted from the 3000 ms
     * delay and reset to 0 in doHide.
     */
    private long currentShowTime = 0;

    private boolean isGlobal = false;

    public RecentMsgTopView(Context context) {
        this(context, null);
    }

    public RecentMsgTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentMsgTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // EventBus requires at least one @Subscribe method on a registered object, which
        // onReceiveEvent provides.
        EventBus.getDefault().register(this);

        mBinding = CommonUiChatRecentMsgTopViewBinding.inflate(LayoutInflater.from(context), this, true);

        // Starts hidden until a message is set.
        setVisibility(View.GONE);

        setOnTouchListener();
    }

    private void setOnTouchListener() {
        setOnTouchListener(new OnTouchListener() {
            private float mPosY;
            private float mCurPosY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The touch-down y is the start point, and each move overwrites the
                        // current point, so only the net vertical travel counts when the finger
                        // lifts.
                        mPosY = motionEvent.getY();
                        mCurPosY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // 向下滑动
                        if (mCurPosY - mPosY > 0 && ((mCurPosY - mPosY) > SLIP_DISTANCE)) {

                        } else if (mCurPosY - mPosY < 0 && (mCurPosY - mPosY) < -SLIP_DISTANCE) {
                            // An upward move of more than 40 dp hides the banner, a longer
                            // downward move does nothing, and anything shorter counts as a tap.
                            hideAnim();
                        } else {
                            if (mChatMessage != null) {
                                ARouter.getInstance()
                                        .build("/imkit/page/chat/p2p")
                                        .withString("accid", mChatMessage.getAccount())
                                        .addFlags(isFloatingMode ? Intent.FLAG_ACTIVITY_NEW_TASK : 0)
                                        .navigation(getContext());
                                // After a tap the banner hides at once, without animation.
                                doHide();
                            }
                        }
                        break;
                    default:
                        break;
                }

                // Every event is consumed so this listener keeps getting the move and up events of
                // the gesture.
                return true;
            }
        });
    }

    public void setChatMessage(IChatMessage chatMessage) {
        mChatMessage = chatMessage;
        // A null message is stored, so later taps do nothing, and the view is left as it was.
        if (mChatMessage == null) {
            return;
        }

        ImageLoaderKit.loadAvatar(mBinding.ivAvatar, chatMessage.getAvatar());
        mBinding.tvNick.setText(chatMessage.getNick());
        mBinding.tvMsg.setText(chatMessage.getContent());
        mBinding.tvMsg.setTextColor(getContext().getResources().getColor(R.color.common_c_333333));
        mBinding.tvReply.setVisibility(View.VISIBLE);

        showAnim();

        // 3秒后消失
        if (isFloatingMode) {
            // 3秒后消失
            postDelayed(mRunnable, 3000);
        } else {
            // For example, a currentShowTime of 1200 gives an 1800 ms delay; values above 3000
            // clamp the delay to 0, and negative values clamp it to 3000.
            long timeValue = 3000 - currentShowTime;
            if (timeValue < 0) {
                timeValue = 0;
            } else if (timeValue > 3000) {
                timeValue = 3000;
            }
            postDelayed(mRunnable, timeValue);
        }


    }

    private void showAnim() {
        setVisibility(View.VISIBLE);

        if (mFloatMessageViewListener != null) {
            mFloatMessageViewListener.onShow();
        }

        if (doStartAnim) {
            String sysType = SystemTypeUtil.getSystem();

            // In floating mode on that system type, the banner appears without sliding.
            if (isFloatingMode && "sys_emui".equals(sysType)) {

            } else {
                // Slides down from 124 dp above into place over 600 ms.
                ObjectAnimator showAnimator = ObjectAnimator.ofFloat(this, "translationY", -Y_DISTANCE, 0);
                showAnimator.setDuration(600);
                showAnimator.start();
            }
        } else {
            // Without animation, any translation left from an earlier hide is reset.
            setTranslationY(0);
        }

    }

    private void hideAnim() {

        if (doEndAnim) {
            String sysType = SystemTypeUtil.getSystem();
            if (isFloatingMode && "sys_emui".equals(sysType)) {
                doHide();
            } else {
                // Slides up out of view, and doHide runs only when the animation ends.
                ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(RecentMsgTopView.this, "translationY", 0, -Y_DISTANCE);
                hideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        doHide();
                    }
                });
                hideAnimator.setDuration(600);
                hideAnimator.start();
            }
        } else {
            doHide();
        }

    }

    private void doHide() {
        // Going GONE also cancels a pending auto-hide through the setVisibility override.
        setVisibility(View.GONE);
        if (mFloatMessageViewListener != null) {
            mFloatMessageViewListener.onHide();
        }

        // A global banner hiding ends the shared message, so pages resumed later clean up instead
        // of showing it again.
        if (isGlobal) {
            GlobalMsgTopManager.getInstance().messageClear();
        }
        currentShowTime = 0;
    }

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            hideAnim();
        }
    };

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any change to GONE removes the pending auto-hide, so a hidden banner does not run
        // hideAnim later.
        if (visibility == View.GONE) {
            removeCallbacks(mRunnable);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 是否是悬浮  （悬浮弹窗点击需要加flag）
     *
     * @param floatingMode
     */
    public void setFloatingMode(boolean floatingMode) {
        isFloatingMode = floatingMode;
    }

    public void setFloatMessageViewListener(FloatMessageViewListener floatMessageViewListener) {
        mFloatMessageViewListener = floatMessageViewListener;
    }

    public void setDoAnim(boolean showAnim, boolean hideAnim) {
        doStartAnim = showAnim;
        doEndAnim = hideAnim;
    }

    public void setCurrentShowTime(long currentShowTime) {
        this.currentShowTime = currentShowTime;
    }

    public void setGlobal(boolean global) {
        isGlobal = global;
    }

    /**
     * Does nothing unless the banner is visible, so an already hidden banner does not run doHide a
     * second time.
     */
    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            hideAnim();
        }
    }

    public interface IChatMessage {
        String getAccount();

        String getContent();

        String getAvatar();

        String getNick();
    }
}
