/*
 * Shows a modal dialog with title, content, a confirm button and a countdown view that closes the
 * dialog when it runs out. Views are found in the constructor, so setTitle and setContent can be
 * chained right after creation; the timer only runs once setDurationMs is given a positive value
 * and start() is called. A confirm tap reports true to the close listener and dismisses, while
 * expiry of the countdown dismisses without calling the listener.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.utils.ViewListenerUtils;

/**
 * 倒计时弹框
 */
public class CountdownDialog extends Dialog implements View.OnClickListener {

    private static final int THEME_RES_ID = R.style.common_countdown_dialog;

    private static final int LAYOUT_RES_ID = R.layout.common_countdown_dialog;

    private TextView mTitle;
    private TextView mContent;
    private TextView mConfirm;
    private CountdownView mCountdownView;

    /**
     * Stays 0 until setDurationMs is called, and start() does nothing for 0 or negative values.
     */
    private long mDurationMs;

    private OnCloseListener mListener;

    public CountdownDialog(Context context) {

        this(context, null);
    }

    public CountdownDialog(Context context, OnCloseListener listener) {

        super(context, THEME_RES_ID);

        this.mListener = listener;

        init();
    }

    /**
     * 初始化控件
     */
    private void init() {

        setContentView(LAYOUT_RES_ID);

        setCanceledOnTouchOutside(false);

        mTitle = findViewById(R.id.dialog_title);
        mContent = findViewById(R.id.dialog_content);
        mConfirm = findViewById(R.id.confirm);
        mCountdownView = findViewById(R.id.cv_countdownView);

        // Expiry only dismisses; the close listener is not told that time ran out.
        mCountdownView.setOnCountdownEndListener(cv -> {

            // 倒计时结束后关闭
            dismiss();
        });

        mConfirm.setOnClickListener(this);
        mConfirm.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    public CountdownDialog setDurationMs(long durationMs) {
        this.mDurationMs = durationMs;
        return this;
    }

    public CountdownDialog setTitle(String title) {

        this.mTitle.setText(title);

        return this;
    }

    public CountdownDialog setContent(String content) {

        this.mContent.setText(content);

        return this;
    }

    public CountdownDialog setOnCloseListener(OnCloseListener listener) {

        this.mListener = listener;

        return this;
    }

    public void start() {

        // For example, setDurationMs(10000) then start() runs a 10 second countdown; skipping
        // setDurationMs leaves the view idle and the dialog open until tapped.
        if (mDurationMs > 0) {

            mCountdownView.start(mDurationMs);
        }
    }

    public interface OnCloseListener {

        /**
         * 按钮点击事件
         *
         * true - 确定
         * false - 取消
         */
        void onClick(boolean confirm);
    }

    @Override
    public void onClick(View view) {

        // Only the confirm view passes true; the listener is never called with false from this
        // class, and the dialog is dismissed whichever view was tapped.
        if (view.getId() == R.id.confirm && mListener != null) {

            mListener.onClick(true);
        }

        // 关闭弹框
        dismiss();
    }

}
