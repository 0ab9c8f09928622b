/*
 * Shows the user's real-name verification card as read-only text. initView sets the title and asks
 * RealNameCardViewModel for the info once, at creation. The view model passes the result to
 * onLoadFinish, which fills in the name, ID card number and verification time. The only
 * interaction is the back button.
 */
package com.fennedex.user.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.user.auth.RealNameInfoBean;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.databinding.RealNameCardActivityBinding;
import com.fennedex.user.mvvm.view.IRealNameCardView;
import com.fennedex.user.mvvm.viewmodel.RealNameCardViewModel;

/**
 * 实名认证个人卡片
 */
public class RealNameCardActivity extends MvvmBaseActivity<RealNameCardActivityBinding, RealNameCardViewModel> implements IRealNameCardView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        initView();
        initListener();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected RealNameCardViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RealNameCardViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_real_name_card;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("实名认证");
        // Nothing reloads on resume or retry, so the card shows whatever this single request
        // returned.
        viewModel.getRealNameInfo();
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onLoadFinish(RealNameInfoBean info) {
        // A null result leaves all three fields with the layout's initial text, and no error is
        // shown.
        if (info != null) {
            viewDataBinding.tvName.setText(info.getRealname());
            viewDataBinding.tvIdCard.setText(info.getIdcard());
            viewDataBinding.tvAddTime.setText(info.getAuthTime());
        }
    }
}
