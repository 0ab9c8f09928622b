/*
 * Shows a modal message dialog with a title, body text, confirm and cancel buttons, and an
 * optional close icon in the corner. Its theme and layout are fixed. Each setter writes straight
 * into a view found during construction and returns the dialog for chaining. Confirm and cancel
 * report true or false to the listener and then dismiss. The close icon dismisses without
 * notifying it.
 */
package com.fennedex.android.common.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.utils.ViewListenerUtils;

/**
 * 自定义对话框
 */
public class CustomDialog extends Dialog implements View.OnClickListener{

    private final static int THEME_RES_ID = R.style.common_custom_dialog;
    private final static int LAYOUT_RES_ID = R.layout.common_custom_dialog;

    private TextView mTitle;
    private TextView mContent;
    private TextView mConfirm;
    private TextView mCancel;
    private ImageView mClose;

    private OnCloseListener mListener;

    /**
     * With no listener, the buttons only dismiss the dialog until setOnCloseListener supplies one.
     */
    public CustomDialog(Context context) {
        this(context, null);
    }

    public CustomDialog(Context context, OnCloseListener listener) {
        super(context, THEME_RES_ID);
        mListener = listener;
        init();
    }

    /**
     * Runs from the constructor, so every view field is set before any setter can reach it.
     */
    private void init() {
        setContentView(LAYOUT_RES_ID);
        // Outside taps do nothing; only the buttons, the close icon or back close it.
        setCanceledOnTouchOutside(false);

        mTitle = findViewById(R.id.dialog_title);
        mContent = findViewById(R.id.dialog_content);
        mConfirm = findViewById(R.id.confirm);
        mCancel = findViewById(R.id.cancel);
        mClose = findViewById(R.id.iv_dialog_close);

        mConfirm.setOnClickListener(this);
        mConfirm.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mCancel.setOnClickListener(this);
        mCancel.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    /**
     * 设置标题
     * @param message 标题
     */
    public CustomDialog setTitle(String message) {
        mTitle.setText(message);
        return this;
    }

    /**
     * 设置内容
     * @param message 内容
     */
    public CustomDialog setContent(String message) {
        mContent.setText(message);
        return this;
    }

    /**
     * 设置单按钮
     * @param singleButton true 为单按钮，false 为双按钮
     */
    public CustomDialog setSingleButton(boolean singleButton) {
        // GONE rather than INVISIBLE, so in single-button mode the hidden cancel button takes no
        // space and only confirm remains.
        mCancel.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 正按钮文本
     * @param positiveName 按钮文本
     */
    public CustomDialog setPositiveButton(String positiveName) {
        mConfirm.setText(positiveName);
        return this;
    }

    /**
     * 反按钮文本
     * @param negativeName 按钮文本
     */
    public CustomDialog setNegativeButton(String negativeName) {
        mCancel.setText(negativeName);
        return this;
    }

    /**
     * 不显示右上角关闭按钮
     * @param hidden true 不显示，false 显示
     */
    public CustomDialog setHiddenClose(boolean hidden) {
        // The close icon gets this dialog's click and touch handling only when
        // setHiddenClose(false) is called. Until then its visibility comes from the layout and it
        // has no handler from this class.
        if (hidden) {
            mClose.setVisibility(View.GONE);
        } else {
            mClose.setVisibility(View.VISIBLE);
            mClose.setOnClickListener(this);
            mClose.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        }

        return this;
    }

    /**
     * 按钮监听
     * @param listener 按钮点击监听，true 为正按钮，false 为反按钮
     */
    public CustomDialog setOnCloseListener(OnCloseListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still showing. Clicks on the close
     * icon go straight to dismiss and never reach the listener.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.confirm) {
            if (mListener != null) mListener.onClick(true);
            dismiss();
        } else if (id == R.id.cancel) {
            if (mListener != null) mListener.onClick(false);
            dismiss();
        } else if (id == R.id.iv_dialog_close) {
            dismiss();
        }
    }

    public interface OnCloseListener {
        /**
         * 返回某个按钮的回调
         * @param isPositive 正按钮
         */
        void onClick(boolean isPositive);
    }
}
