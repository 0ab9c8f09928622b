/*
 * A text view that, once started, disables itself and counts down in whole seconds before it can
 * be clicked again, reporting the start, each tick and completion to an optional callback.
 * tryStart schedules a tick each second through the handler; each tick subtracts 1000 ms and
 * either schedules the next tick or re-enables the view. The enabled flag serves as the running
 * state.
 */
package com.fennedex.android.common.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时结束前不可再次点击的重试按钮
 */
public class LimitRetryTextView extends AppCompatTextView {

    /**
     * Countdown length in milliseconds, 60 s by default; setMillisecond changes it and also resets
     * the remaining time.
     */
    private long mInitMillTime = 60 * 1000;
    private long mRemainMillTime = mInitMillTime;

    public LimitRetryTextView(Context context) {
        super(context);
    }

    public LimitRetryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitRetryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMillisecond(long millTime) {
        mInitMillTime = millTime;
        mRemainMillTime = mInitMillTime;
    }

    private CallBack mCallBack;
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onCompleted(TextView view);
        void onStart(TextView view, long second);
        void onProgress(TextView view, long second);
    }

    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            mRemainMillTime = mRemainMillTime - 1000;
            // With 60000 ms, the ticks report 59 down to 1, and the tick that reaches 0 completes,
            // so completion comes 60 s after the start.
            if (mRemainMillTime < 1000) {
                mHandler.removeCallbacksAndMessages(null);
                setEnabled(true);
                if (mCallBack != null) {
                    mCallBack.onCompleted(LimitRetryTextView.this);
                }
            } else {
                setEnabled(false);
                if (mCallBack != null) {
                    mCallBack.onProgress(LimitRetryTextView.this, mRemainMillTime / 1000);
                }
                ticktock();
            }
            return false;
        }
    });

    private void ticktock() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 1000);

    }

    public void tryStart() {
        // A disabled view means a countdown is running, so repeated taps do nothing.
        if (!isEnabled()) {
            return;
        }
        mRemainMillTime = mInitMillTime;
        setEnabled(false);
        if (mCallBack != null) {
            mCallBack.onStart(LimitRetryTextView.this, mInitMillTime / 1000);
        }
        ticktock();
    }

}
