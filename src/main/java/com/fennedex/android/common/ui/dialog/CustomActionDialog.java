/*
 * Shows a modal dialog with a title and two action buttons, both wired to this class as click
 * handler. Views are looked up in the constructor, so the text setters can be chained immediately
 * after creation. A tap on either button calls the matching listener method if a listener is set,
 * and the dialog closes after any tap.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.utils.ViewListenerUtils;

/**
 * 自定义Dialog
 */
public class CustomActionDialog extends Dialog implements View.OnClickListener {

    private static final int THEME_RES_ID = R.style.common_custom_dialog;

    private static final int LAYOUT_RES_ID = R.layout.common_action_dialog;

    private TextView mTitle;
    private TextView mActionOne;
    private TextView mActionTwo;

    /**
     * May be null; taps then only dismiss the dialog.
     */
    private OnActionListener mListener;

    public CustomActionDialog(Context context) {

        this(context, null);
    }

    public CustomActionDialog(Context context, OnActionListener listener) {

        super(context, THEME_RES_ID);

        this.mListener = listener;

        init();
    }

    /**
     * 初始化控件
     */
    private void init() {

        // Touching outside does not close the dialog, so the user must pick one of the two
        // actions.
        setContentView(LAYOUT_RES_ID);

        setCanceledOnTouchOutside(false);

        mTitle = findViewById(R.id.dialog_action_title);
        mActionOne = findViewById(R.id.dialog_action_one);
        mActionTwo = findViewById(R.id.dialog_action_two);


        mActionOne.setOnClickListener(this);
        mActionOne.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        mActionTwo.setOnClickListener(this);
        mActionTwo.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    /**
     * 设置标题
     */
    public CustomActionDialog setTitle(String title) {

        mTitle.setText(title);
        return this;
    }

    public CustomActionDialog setActionOne(String text) {

        mActionOne.setText(text);
        return this;
    }

    public CustomActionDialog setActionTwo(String text) {

        mActionTwo.setText(text);
        return this;
    }

    public CustomActionDialog setOnActionListener(OnActionListener listener) {

        this.mListener = listener;

        return this;
    }

    public interface OnActionListener {

        /**
         * 按钮点击事件
         */
        void onClickOne();

        void onClickTwo();
    }

    /**
     * Buttons are told apart by view id, so the ids in the layout must match dialog_action_one and
     * dialog_action_two. The listener runs before dismiss, while the dialog is still showing.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.dialog_action_one && mListener != null) {

            mListener.onClickOne();
        } else if (id == R.id.dialog_action_two && mListener != null) {

            mListener.onClickTwo();
        }

        // 关闭弹框
        dismiss();
    }
}
