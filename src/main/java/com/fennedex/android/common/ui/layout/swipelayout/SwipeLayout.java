package com.fennedex.android.common.ui.layout.swipelayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 侧滑菜单布局
 * <p>
 * 第一个子控件为菜单（靠右放在下层），最后一个子控件为内容。向左滑动内容露出菜单，松手后按滑动距离
 * 展开或收起。clearDragEdge() 之后不再响应滑动。
 */
public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    private boolean mDragEnabled = true;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    /**
     * 关闭滑动，并把已展开的菜单收起
     */
    public void clearDragEdge() {
        mDragEnabled = false;
        close(false);
    }

    public void close(boolean animate) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        if (animate) {
            if (mDragHelper.smoothSlideViewTo(content, 0, content.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            mDragHelper.abort();
            content.offsetLeftAndRight(-content.getLeft());
        }
    }

    private View getContentView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View content = getContentView();
        int offset = content != null ? content.getLeft() : 0;
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(0);
            int menuRight = getWidth() - getPaddingRight();
            menu.layout(menuRight - menu.getMeasuredWidth(), menu.getTop(), menuRight, menu.getBottom());
        }
        // Keeps an open menu open across relayouts.
        if (content != null && offset != 0) {
            content.offsetLeftAndRight(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragEnabled && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragEnabled) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return mDragEnabled && child == getContentView();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getMenuWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(-getMenuWidth(), Math.min(left, 0));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int menuWidth = getMenuWidth();
            boolean open = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > menuWidth / 2);
            mDragHelper.settleCapturedViewAt(open ? -menuWidth : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
