/*
 * Shows one recharge order's result in a dialog that closes on an outside touch or on the close
 * text; the order bean is rendered once, during construction.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.databinding.CommonDialogOrderResultBinding;
import com.fennedex.android.common.utils.ViewListenerUtils;

public class OrderResultDialog extends Dialog {

    private final CommonDialogOrderResultBinding mBinding;

    private final OrderInfoBean mOrderInfo;

    private static final int THEME_RES_ID = R.style.common_custom_dialog;

    public OrderResultDialog(Context context, OrderInfoBean orderInfo) {
        super(context, THEME_RES_ID);
        mBinding = CommonDialogOrderResultBinding.inflate(LayoutInflater.from(context));
        this.mOrderInfo = orderInfo;
        initView();
    }

    private void initView() {
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);
        // This runs only during construction, so changes made to the bean afterwards are not
        // shown.
        mBinding.vOrderResult.updateView(mOrderInfo);

        mBinding.tvClose.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mBinding.tvClose.setOnClickListener(view -> dismiss());

    }
}
