/*
 * Turns a press on the view into start and end callbacks for a hold gesture, with a 300 ms
 * threshold separating a tap from a long press. ACTION_DOWN records the time, reports onClick with
 * LONGPRESS_START and posts a LongPressedThread that calls onLongClick(LONGPRESS_START) 301 ms
 * later if no up has come. ACTION_UP reports onClick(LONGPRESS_END) for a short press or
 * onLongClick(LONGPRESS_END) for a long one. Dragging outside the view or a cancel ends a long
 * press early, and isLongTouchFinish keeps onLongClick(LONGPRESS_END) to at most one call per
 * gesture.
 */
package com.fennedex.user.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class RecordTouchView extends View {
    private static final String TAG = "RecordTouchView";
    /**
     * Delay before the posted LongPressedThread runs, one millisecond past minTime.
     */
    private static final int LONG_PRESS_TIME = 301;
    /**
     * Press length in ms at or above which an up or cancel counts as the end of a long press.
     */
    private static final int minTime = 300;
    /**
     * Time of the last ACTION_DOWN in ms, compared against the up or cancel time.
     */
    long currentTime = 0;
    /**
     * Last move position in view and raw screen coordinates; only the screen values feed the
     * inside check.
     */
    private int mDownX;
    private int mDownScreenX;
    private int mDownY;
    private int mDownScreenY;
    /**
     * The pending long-press check for the current gesture; a new down removes the previous one
     * before posting.
     */
    private LongPressedThread longPressedThread;

    /**
     * Bound to the looper of the thread that constructs the view, so the long-press check runs on
     * that thread.
     */
    private Handler mBaseHandler = new Handler();

    /*
     * 是否是up事件
     */
    private boolean isUpEvent = false;
    private OnViewListener onViewListener;
    /**
     * Once a move leaves the view this stays false for the rest of the gesture; only ACTION_DOWN
     * resets it.
     */
    private boolean touchInSide = true;
    /**
     * Set once a move or cancel has reported LONGPRESS_END, so later events in the same gesture do
     * not report it again.
     */
    private boolean isLongTouchFinish = false;

    /**
     * onClick receives LONGPRESS_START on every down and LONGPRESS_END on a short up; onLongClick
     * receives START from the delayed check and END when a long press ends.
     */
    public interface OnViewListener {
        int LONGPRESS_START = 1;
        int LONGPRESS_END = 2;

        void onClick(View view, int biztype);

        void onLongClick(int biztype);
    }

    public RecordTouchView(Context context) {
        this(context, null);
    }

    public RecordTouchView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public RecordTouchView(Context context, AttributeSet attr, int def) {
        super(context, attr, def);
        init();
    }

    private void init() {
        // Being clickable makes super.onTouchEvent return true on ACTION_DOWN, so the view keeps
        // receiving the rest of the gesture.
        setClickable(true);
    }

    public void setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }


    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Cleared on every event, so the pending check sees true only if the latest event was an
        // up.
        isUpEvent = false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            currentTime = System.currentTimeMillis();
            touchInSide = true;
            isLongTouchFinish = false;
            // Removes a check still pending from an earlier gesture so it cannot fire during this
            // one.
            if (null != longPressedThread) {
                mBaseHandler.removeCallbacks(longPressedThread);
            }

            longPressedThread = new LongPressedThread();
            mBaseHandler.postDelayed(longPressedThread, LONG_PRESS_TIME);

            // Reported on every down, before it is known whether the press becomes a tap or a long
            // press.
            if (onViewListener != null) {
                onViewListener.onClick(this, OnViewListener.LONGPRESS_START);
            }
            Log.d(TAG, "onTouchEvent MotionEvent.ACTION_DOWN,currentTime:" + currentTime);
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            isUpEvent = true;

            long upTime = System.currentTimeMillis();
            Log.d(TAG, "onTouchEvent MotionEvent.ACTION_DOWN,upTime:" + upTime);
            // For example, a down at 1000 and an up at 1250 give 250 < 300, a tap; an up at 1450
            // gives 450, a long press.
            long distanceTime = upTime - currentTime;
            Log.d(TAG, "distanceTime:" + distanceTime);
            // 根据是否达到预定最小时间来分离出是点击还是长按事件
            if (distanceTime < minTime) {
                // 短按事件
                Log.d(TAG, "onTouchEvent MotionEvent.ACTION_DOWN 点击事件");
                if (onViewListener != null) {
                    onViewListener.onClick(this, OnViewListener.LONGPRESS_END);
                }
            } else {
                // 长按事件
                Log.d(TAG, "onTouchEvent MotionEvent.ACTION_DOWN 长按事件");
                if (onViewListener != null) {
                    // Skipped when a drag outside has already reported the end.
                    if (!isLongTouchFinish) {
                        onViewListener.onLongClick(OnViewListener.LONGPRESS_END);
                    }
                }
            }
            Log.d(TAG, "onTouchEvent MotionEvent.ACTION_UP");

        } else if (MotionEvent.ACTION_CANCEL == event.getAction()) {
            // On cancel the delayed check is removed; on up it stays posted and relies on
            // isUpEvent instead.
            if (null != longPressedThread) {
                mBaseHandler.removeCallbacks(longPressedThread);
            }
            // Ends a long press only if the hold reached minTime; a shorter cancelled press
            // reports nothing.
            if (System.currentTimeMillis() - currentTime >= minTime && !isLongTouchFinish) {
                if (onViewListener != null) {
                    onViewListener.onLongClick(OnViewListener.LONGPRESS_END);
                    isLongTouchFinish = true;
                }
            }
            Log.d(TAG, "onTouchEvent MotionEvent.ACTION_CANCEL");
        } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
            mDownX = (int) event.getX();
            mDownScreenX = (int) event.getRawX();
            mDownY = (int) event.getY();
            mDownScreenY = (int) event.getRawY();
            isUpEvent = false;

            // Checked only while still inside, so once the finger is out, coming back into the
            // view does not change the state.
            if (touchInSide) {
                // Compares raw screen coordinates with the view's on-screen rectangle, so the
                // parent's position and scroll do not matter.
                touchInSide = isInside(this, mDownScreenX, mDownScreenY);
            }

            if (!touchInSide) {
                if (!isLongTouchFinish) {
                    //外部拖动结束长按状态
                    if (onViewListener != null) {
                        onViewListener.onLongClick(OnViewListener.LONGPRESS_END);
                        isLongTouchFinish = true;
                    }
                }
            }

        }

        // The superclass still handles every event, which gives normal pressed-state and click
        // behavior and the return value.
        return super.onTouchEvent(event);
    }

    /**
     * @param view 控件
     * @param x    触摸坐标X
     * @param y    触摸坐标Y
     * @return 是否在内部
     */
    private boolean isInside(View view, float x, float y) {
        if (view == null) {
            return false;
        }

        // Rect.contains includes the left and top edges but excludes the right and bottom, so a
        // touch at exactly left + width counts as outside.
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);

        int viewLeft = pos[0];
        int viewTop = pos[1];
        Rect rect = new Rect(viewLeft, viewTop, viewLeft + view.getWidth(), viewTop + view.getHeight());
        return rect.contains((int) x, (int) y);
    }


    /**
     * 长按事件
     *
     */
    public class LongPressedThread implements Runnable {
        /**
         * Runs LONG_PRESS_TIME ms after the down and reads isUpEvent, which reflects the latest
         * event, so an up before then suppresses the start callback.
         */
        @Override
        public void run() {
            //如果LONG_PRESS_TIME毫秒内没有抬起，则执行长按事件
            if (!isUpEvent) {
                Log.d(TAG, "长按事件触发生效");
                if (onViewListener != null) {
                    onViewListener.onLongClick(OnViewListener.LONGPRESS_START);
                }
            } else {
                Log.d(TAG, "长按事件触发不生效");
            }
        }
    }


}
