/*
 * A NestedScrollView whose scrolling can be switched off at runtime. While it is disabled it
 * neither intercepts touches from its children nor handles them itself, so gestures pass on to the
 * views inside.
 */
package com.fennedex.android.moments.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可锁定滚动的NestedScrollView：锁定时（如拖动缩放视频时）不响应滚动手势
 */
public class LockableNestedScrollView extends NestedScrollView {

    /**
     * Starts enabled, and both touch methods read it on every event.
     */
    private boolean mScrollEnabled = true;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollEnabled(boolean enabled) {
        mScrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This short-circuits, so when scrolling is disabled the superclass never sees the event
        // and cannot start a drag.
        return mScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollEnabled && super.onTouchEvent(ev);
    }
}
