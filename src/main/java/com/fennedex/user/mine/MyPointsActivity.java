/*
 * Shows the user's points page, binding the view model to the layout and loading the points data
 * as soon as the page is created. The title bar's right-hand text opens the points history list,
 * and the exchange button opens the points store. The cash-out row is shown or hidden from the app
 * config cached in MMKV.
 */
package com.fennedex.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.AppConfigBean;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.user.BR;
import com.fennedex.user.R;
import com.fennedex.user.bean.MyPointsBean;
import com.fennedex.user.databinding.MyPointsBinding;
import com.fennedex.user.mvvm.view.IMyPointsView;
import com.fennedex.user.mvvm.viewmodel.MyPointsViewModel;

/**
 * <pre>
 *     desc   : 我的积分
 * </pre>
 */
public class MyPointsActivity extends MvvmBaseActivity<MyPointsBinding, MyPointsViewModel> implements IMyPointsView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        initListener();
        // The load starts after views and listeners are set up, so the bound layout can show the
        // data as soon as it arrives.
        viewModel.load();
    }


    @Override
    protected int getBindingVariable() {
        // Unlike the sibling screens, this one binds the view model into the layout's viewModel
        // variable.
        return BR.viewModel;
    }


    @Override
    protected MyPointsViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MyPointsViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_points;
    }

    @Override
    protected void onRetryBtnClick() {

    }
    private void initView() {

        viewDataBinding.includeTitle.tvCommonTitle.setText("我的积分");
        viewDataBinding.includeTitle.tvSave.setVisibility(View.VISIBLE);
        viewDataBinding.includeTitle.tvSave.setText("积分清单");
        viewDataBinding.includeTitle.tvSave.setTextColor(getResources().getColor(R.color.color_FF9D4D));
        // The config is read from local MMKV storage under "appConfig" rather than fetched here,
        // so it reflects whatever was cached last.
        AppConfigBean appConfigBean=MmkvHelper.getDefaultInstance().getObject("appConfig",AppConfigBean.class);
        // The cash-out row is shown only when the withdraw switch value is exactly "on". A missing
        // config, a missing switch, an empty value or any other text such as "off" hides it.
        if (appConfigBean!=null&&appConfigBean.getWithdrawSwitch()!=null&&!TextUtils.isEmpty(appConfigBean.getWithdrawSwitch().getValue())&&"on".equals(appConfigBean.getWithdrawSwitch().getValue())){
            viewDataBinding.llCashOut.setVisibility(View.VISIBLE);
        }else {
            viewDataBinding.llCashOut.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(view -> finish());
        viewDataBinding.exchangeBtn.setOnClickListener(view -> startActivity(new Intent(activity, IntegralStoreActivity.class)));
        // The title bar's save slot is reused as a link, relabelled "积分清单" above, that opens the
        // points history.
        viewDataBinding.includeTitle.tvSave.setOnClickListener(view -> startActivity(new Intent(activity, IntegralListingActivity.class)));

    }

    @Override
    public void onLoadFinish(MyPointsBean myPointsBean, boolean success) {

    }
}
