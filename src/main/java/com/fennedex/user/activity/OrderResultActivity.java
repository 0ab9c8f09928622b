/*
 * Shows the outcome of a recharge order. It first styles the system bars, then reads an
 * OrderInfoBean from the launching intent. If the bean is missing it shows a toast and closes;
 * otherwise it hands the bean to the result view. The back and complete buttons both just call
 * finish().
 */
package com.fennedex.user.activity;

import android.os.Bundle;

import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityOrderResultBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 充值结果
 * <p>
 * Shows the order passed in the "order_info" extra (RouterUtils.startPageRechargeOrderResult).
 */
public class OrderResultActivity extends MvvmBaseActivity<UserActivityOrderResultBinding, IMvvmBaseViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        // getSerializableExtra gives null when nothing was put under "order_info", and the check
        // below turns that into a toast and an early finish().
        OrderInfoBean orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("order_info");
        if (orderInfo == null) {
            showToast("无效参数");
            finish();
            return;
        }

        // Views are only set up once the bean is known to be present, so updateView never receives
        // null.
        viewDataBinding.orderResultTitle.tvCommonTitle.setText("充值结果");
        viewDataBinding.orderResultTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.vOrderResult.updateView(orderInfo);
        viewDataBinding.tvComplete.setText("完成");
        viewDataBinding.tvComplete.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvComplete.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_order_result;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * Returns null because this page loads nothing itself; all of its data arrives in the intent.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }
}
