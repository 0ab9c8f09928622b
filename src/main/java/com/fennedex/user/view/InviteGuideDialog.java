/*
 * A dialog built from a view-binding layout that shows a description and a tips text passed at
 * construction. A close icon dismisses it and a button forwards taps to an optional
 * OnConfirmListener. Both tappable views also get a press-effect touch listener.
 */
package com.fennedex.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserDialogInviteGuideBinding;

public class InviteGuideDialog extends Dialog {
    private static final int THEME_RES_ID = R.style.common_custom_dialog;
    private final UserDialogInviteGuideBinding mBinding;

    private OnConfirmListener mListener;

    public InviteGuideDialog(@NonNull Context context, String desc, String tips) {
        super(context, THEME_RES_ID);
        // Inflated without a parent; initView makes the root the dialog's content.
        mBinding = UserDialogInviteGuideBinding.inflate(LayoutInflater.from(context));
        initView(desc, tips);
    }

    private void initView(String desc, String tips) {
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);

        mBinding.tvDesc.setText(desc);
        mBinding.tvTips.setText(tips);

        mBinding.ivClose.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mBinding.ivClose.setOnClickListener(v -> dismiss());

        mBinding.tvBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // The confirm button does not dismiss the dialog itself; the listener has to do that if
        // needed, and with no listener set a tap does nothing.
        mBinding.tvBtn.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onClick();
            }
        });

    }

    /**
     * Can be set any time after construction, since the click lambda reads mListener when tapped.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmListener {
        void onClick();
    }
}
