/*
 * Shows a withdrawal result: a title, a success or failure icon chosen by the status flag, a
 * status text and two buttons whose labels come from the caller. Cancel and confirm call the
 * listener registered via setOnClickListener with false or true, and neither dismisses the dialog.
 * The close button and a touch outside dismiss it without calling the listener.
 */
package com.fennedex.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserDialogWithdrawResultBinding;

/**
 * 提现结果
 */
public class WithdrawResultDialog extends Dialog {
    private final static int THEME_RES_ID = R.style.common_custom_dialog;
    /**
     * Kept so initView can load the status drawables.
     */
    private final Context mContext;
    /**
     * This is the nested OnClickListener, not the View one; while it is null, cancel and confirm
     * do nothing.
     */
    private OnClickListener mListener;
    private final UserDialogWithdrawResultBinding mBinding;

    public WithdrawResultDialog(@NonNull Context context, String title, boolean status, String statusDesc, String cancelDesc, String confirmStr) {
        super(context, THEME_RES_ID);
        // Assigned before initView, which reads it.
        mContext = context;
        mBinding = UserDialogWithdrawResultBinding.inflate(LayoutInflater.from(context));
        initView(title, status, statusDesc, cancelDesc, confirmStr);
    }

    private void initView(String title, boolean status, String statusStr, String cancelStr, String confirmStr) {
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);
        mBinding.title.setText(title);
        // A true status shows the success drawable, and false shows the failure one.
        mBinding.ivStatus.setImageDrawable(status ? mContext.getDrawable(R.drawable.ic_pay_success) : mContext.getDrawable(R.drawable.ic_pay_fail));
        mBinding.tvStatus.setText(statusStr);
        mBinding.cancel.setText(cancelStr);
        mBinding.confirm.setText(confirmStr);
        mBinding.ivClose.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mBinding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.cancel.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Passes false for cancel; the dialog stays open unless the listener closes it.
        mBinding.cancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(false);
            }
        });
        mBinding.confirm.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mBinding.confirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(true);
            }
        });
    }

    /**
     * Can be called after construction, since the button lambdas read the field at click time.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void onClick(boolean confirm);
    }
}
