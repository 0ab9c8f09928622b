/*
 * Wraps an OnLimitClickListener as a View.OnClickListener and passes a click on only when at least
 * 800 ms have passed since the last click that was passed on.
 */
package com.fennedex.base.utils;

import android.os.SystemClock;
import android.view.View;

import com.fennedex.base.listener.OnLimitClickListener;

/**
 * 防止重复点击：两次点击间隔小于 LIMIT_TIME 时忽略后一次
 */
public class OnLimitClickHelper implements View.OnClickListener {

    /**
     * 点击间隔（毫秒）
     */
    private static final long LIMIT_TIME = 800;

    private final OnLimitClickListener mListener;

    private long mLastClickTime = 0;

    public OnLimitClickHelper(OnLimitClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // mLastClickTime starts at 0, so the first click always passes. With passed clicks at 1000
        // and 1500 ms, the second is dropped.
        if (mLastClickTime != 0 && now - mLastClickTime < LIMIT_TIME) {
            return;
        }
        // Only a click that passes moves the window, so dropped clicks do not extend it.
        mLastClickTime = now;
        if (mListener != null) {
            mListener.onClick(v);
        }
    }
}
