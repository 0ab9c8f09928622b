/*
 * Shows a two-button message dialog using the same layout as the custom dialog, with a title, body
 * text, confirm and cancel. It holds no date-picking logic. The constructors pick the theme and
 * may set the content string and listener before init looks up the views. The setters keep each
 * text in a field and also write it to its view right away, returning the dialog for chaining.
 * Confirm reports true and cancel reports false to the listener, and both then dismiss.
 */
package com.fennedex.android.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.fennedex.android.common.R;

public class DatePickerDialog extends Dialog implements View.OnClickListener{

    private OnCloseListener listener;
    private TextView mTitle;
    private TextView mContent;
    private TextView mConfirm;
    private TextView mCancel;
    private Context mContext;
    private String content;
    private String title;
    private String negativeName;
    private String positiveName;

    /**
     * Uses the platform's default dialog theme, while the other public constructors take an
     * explicit theme resource.
     */
    public DatePickerDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * The content string is only stored in a field here. The view shows text only once setContent
     * is called.
     */
    public DatePickerDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        init();
    }

    public DatePickerDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        init();
    }

    public DatePickerDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        init();
    }

    /**
     * Passes the cancelable flag and cancel listener to Dialog, which decide what back does.
     * Clicks still go through onClick.
     */
    protected DatePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init();
    }

    /**
     * Only confirm and cancel get click handling here, so every tap that reaches onClick is one of
     * those two buttons.
     */
    private void init() {
        setContentView(R.layout.common_custom_dialog);
        setCanceledOnTouchOutside(false);

        mTitle = findViewById(R.id.dialog_title);
        mContent = findViewById(R.id.dialog_content);
        mConfirm = findViewById(R.id.confirm);
        mCancel = findViewById(R.id.cancel);

        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public DatePickerDialog setTitle(String title) {
        this.title = title;
        mTitle.setText(title);
        return this;
    }

    /**
     * 设置内容
     * @param message 内容
     */
    public DatePickerDialog setContent(String message) {
        this.content = message;
        mContent.setText(message);
        return this;
    }

    /**
     * 设置单按钮
     * @param singleButton true 为单按钮，false 为双按钮
     */
    public DatePickerDialog setSingleButton(boolean singleButton) {
        // GONE removes the cancel button from the layout, leaving confirm as the only button.
        mCancel.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 正按钮文本
     * @param positiveName 按钮文本
     */
    public DatePickerDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        mConfirm.setText(positiveName);
        return this;
    }

    /**
     * 反按钮文本
     * @param negativeName 按钮文本
     */
    public DatePickerDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        mCancel.setText(negativeName);
        return this;
    }

    /**
     * Replaces any listener given in a constructor; onClick reads whatever is set at click time.
     */
    public DatePickerDialog setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The listener runs before dismiss, and other view ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            if (null != listener) {
                listener.onClick(true);
            }
            dismiss();
        } else if (id == R.id.cancel) {
            if (null != listener) {
                listener.onClick(false);
            }
            dismiss();
        }
    }

    /**
     * isPositive is true for the confirm button and false for cancel.
     */
    public interface OnCloseListener {
        void onClick(boolean isPositive);
    }

}
