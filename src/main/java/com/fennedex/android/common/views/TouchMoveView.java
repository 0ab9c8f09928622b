/*
 * Lets this LinearLayout be dragged with a finger inside its parent. While dragging, the view is
 * kept within the parent's bounds. When the finger lifts, the view snaps to any edge it is within
 * alignDistance of. State is shared across one touch sequence: ACTION_DOWN records the press time
 * and coordinates, ACTION_MOVE moves the view by calling layout(), and ACTION_UP snaps the view,
 * saves its left and top through SPUtils if enabled, and reports a click only for a short, nearly
 * still press. getRememberLocation reads the saved position back. The parent must be a ViewGroup,
 * since the code casts it to read its size.
 */
package com.fennedex.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.fennedex.android.common.business.AppKit;

/**
 * 可拖动View（保持边缘对齐）
 */
public class TouchMoveView extends LinearLayout {

    /**
     * Keys under which the last left and top offsets are stored, inside the SPUtils store named by
     * mRememberLocationTag.
     */
    private static final String REMEMBER_TAG_LEFT = "TouchMoveViewLeft";
    private static final String REMEMBER_TAG_TOP = "TouchMoveViewTop";
    private static final String TAG = "TouchMoveView";

    @SuppressWarnings("unused")
    public TouchMoveView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public TouchMoveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 默认自动对齐距离
    private int defaultAlignDistance = 40;
    /**
     * Distance in pixels from an edge within which ACTION_UP snaps the view to that edge; it
     * starts at 40.
     */
    private float alignDistance = defaultAlignDistance;

    @SuppressWarnings("unused")
    public TouchMoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public interface OnDragViewClickListener {
        /**
         * 拖拽View点击事件
         */
        void onDragViewClick(View view);
    }

    // 左，右，上，下对齐开关
    private boolean leftAlign = true, rightAlign = true, topAlign = true, bottomAlign = true;
    // 控件点击事件
    private OnDragViewClickListener mOnDragViewClickListener;
    // 按下的时间
    private long mDownTime;
    // 按下坐标
    private float mDownX;
    /**
     * Raw screen coordinates of the press, compared against the release point in isClick.
     */
    private float mDownY;
    /**
     * Touch point relative to the view at ACTION_DOWN. Because the view follows the finger, later
     * getX() values stay near it, and the difference is the step of each move.
     */
    private float oldX;
    private float oldY;
    // 是否记录View位置
    private boolean mRememberLocationEnable = true;
    /**
     * Name of the SPUtils store that holds the saved position; it defaults to AppKit.getUid() and
     * is replaced by setRememberPositionEnable.
     */
    private String mRememberLocationTag = AppKit.getUid();

    /**
     * 设置拖动View的点击事件
     */
    public void setOnDragViewClickListener(OnDragViewClickListener onDragViewClickListener) {
        this.mOnDragViewClickListener = onDragViewClickListener;
    }

    private void init() {
        this.setFocusableInTouchMode(true);
        // Being clickable makes the superclass accept ACTION_DOWN, so the MOVE and UP events of
        // the same gesture keep arriving here.
        this.setClickable(true);
    }

    /**
     * 处理拖动事件，以及拖动到边界的处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int left, top, right, bottom;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press time and raw coordinates are read again by isClick at ACTION_UP.
                mDownTime = System.currentTimeMillis();

                mDownX = event.getRawX();
                mDownY = event.getRawY();

                oldX = event.getX();
                oldY = event.getY();

                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                // Offset of the finger from where it first touched the view, e.g. oldX 50 and
                // getX() 62 give a step of 12 pixels.
                float deltaX = event.getX() - oldX;
                float deltaY = event.getY() - oldY;
                // Steps under 5 pixels on both axes are ignored, so a nearly still press does not
                // move the view.
                if (Math.abs(deltaX) >= 5 || Math.abs(deltaY) >= 5) {// 过滤掉由抖动引发的移动事件
                    left = (int) (getLeft() + deltaX);
                    top = (int) (getTop() + deltaY);
                    right = left + getWidth();
                    bottom = top + getHeight();

                    // Clamping example: parent 1080 wide, view 200 wide, left 900 gives right
                    // 1100, so right becomes 1080 and left becomes 880; a left of 0 or less
                    // becomes 0. The same width is kept in both cases.
                    if (left <= 0) {
                        left = 0;
                        right = left + getWidth();
                    } else if (right > ((ViewGroup) getParent()).getWidth()) {
                        right = ((ViewGroup) getParent()).getWidth();
                        left = ((ViewGroup) getParent()).getWidth() - getWidth();
                    }
                    if (top <= 0) {
                        top = 0;
                        bottom = top + getHeight();
                    } else if (bottom > ((ViewGroup) getParent()).getHeight()) {
                        bottom = ((ViewGroup) getParent()).getHeight();
                        top = ((ViewGroup) getParent()).getHeight() - getHeight();
                    }
                    // Places the view at the clamped bounds directly; its layout params are not
                    // changed.
                    layout(left, top, right, bottom);
                }

                break;
            case MotionEvent.ACTION_UP:
                // 移动到最边缘
                if (getX() <= alignDistance) {
                    if (leftAlign) {
                        layout(0, (int) getY(), getWidth(), (int) getY() + getHeight());
                    }

                } else if (getX() + getWidth() >= ((ViewGroup) getParent()).getWidth() - alignDistance) {
                    if (rightAlign) {
                        layout(((ViewGroup) getParent()).getWidth() - getWidth(), (int) getY(), ((ViewGroup) getParent()).getWidth(), (int) getY() + getHeight());
                    }

                }

                // Same rule vertically, using top and bottom and their own switches.
                if (getY() <= alignDistance) {
                    if (topAlign) {
                        layout((int) getX(), 0, (int) getX() + getWidth(), getHeight());
                    }

                } else if (getY() + getHeight() >= ((ViewGroup) getParent()).getHeight() - alignDistance) {
                    if (bottomAlign) {
                        layout((int) getX(), ((ViewGroup) getParent()).getHeight() - getHeight(), (int) getX() + getWidth(), ((ViewGroup) getParent()).getHeight());
                    }

                }

                // Saves the position after snapping, so the stored left and top are the final
                // ones.
                if (mRememberLocationEnable) {
                    rememberLocation();
                }

                // The click check runs after snapping and saving, so a click still leaves the view
                // aligned.
                if (mOnDragViewClickListener != null) {
                    if (isClick(event))
                        mOnDragViewClickListener.onDragViewClick(this);
                }
                break;
        }
        // MOVE and UP are consumed here; ACTION_DOWN already returned the superclass result.
        return true;
    }

    /**
     * 判断触屏事件是否为点击
     *
     * @param event MotionEvent类型
     * @return boolean类型 true表示代表是点击事件
     */
    private boolean isClick(MotionEvent event) {
        // A click needs under 10 pixels of raw movement on each axis and a duration strictly
        // between 80 and 350 ms. Example: down at (100,200), up at (105,203) after 200 ms is a
        // click; the same press lasting 60 ms or 400 ms is not.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.d(TAG, String.format("isClick: upX = %s, upY = %s, downX = %s, downY = %s",
                    event.getRawX(), event.getRawY(), mDownX, mDownY));
            long deltaTime = System.currentTimeMillis() - mDownTime;
            if ((Math.abs(event.getRawX() - mDownX) < 10) && (Math.abs(event.getRawY() - mDownY) < 10) && deltaTime < 350
                    && deltaTime > 80) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passing false stops saving at ACTION_UP and makes getRememberLocation return null; spName
     * picks the store used from then on.
     */
    public void setRememberPositionEnable(boolean enable, String spName) {
        mRememberLocationEnable = enable;
        mRememberLocationTag = spName;
    }

    private void rememberLocation() {
        int left = this.getLeft();
        int top = this.getTop();
        // Left and top are stored as ints under the two fixed keys.
        SPUtils.getInstance(mRememberLocationTag).put(REMEMBER_TAG_LEFT, left);
        SPUtils.getInstance(mRememberLocationTag).put(REMEMBER_TAG_TOP, top);
        Log.d(TAG, String.format("set rememberLocation: spName = %s, l = %s, t = %s", mRememberLocationTag, left, top));
    }

    /**
     * 获取上次记录的位置
     *
     * @return {l, t}
     */
    public int[] getRememberLocation() {
        // The default of -1 marks a missing value; 0 is a valid saved position at the left or top
        // edge.
        int left = SPUtils.getInstance(mRememberLocationTag).getInt(REMEMBER_TAG_LEFT, -1);
        int top = SPUtils.getInstance(mRememberLocationTag).getInt(REMEMBER_TAG_TOP, -1);
        // Null when saving is disabled or either value is missing.
        if (!mRememberLocationEnable || left < 0 || top < 0) return null;
        return new int[]{left, top};
    }
}
