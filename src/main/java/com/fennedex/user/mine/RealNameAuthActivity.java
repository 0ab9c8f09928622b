/*
 * Collects a real name and an ID card number and submits them for real-name verification through
 * RealNameAuthViewModel. The view model receives the activity as its context in onCreate, before
 * any submit is possible. Submitting validates both fields, starts the request and shows a loading
 * dialog. The view model answers through onSuccess, which opens the result page and closes this
 * form, or onFailed, which shows its message and leaves the form open for another try.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.listener.OnLimitClickListener;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.databinding.RealNameAuthBinding;
import com.fennedex.user.mvvm.view.IRealNameView;
import com.fennedex.user.mvvm.viewmodel.RealNameAuthViewModel;

/**
 * 实名认证
 */
public class RealNameAuthActivity extends MvvmBaseActivity<RealNameAuthBinding, RealNameAuthViewModel> implements IRealNameView {

    private String name;

    private String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        initViews();
        initData();
        initListener();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected RealNameAuthViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RealNameAuthViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initViews() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("实名认证");
    }

    private void initData() {
        viewModel.setContext(this.activity);
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.tvSubmit.setOnClickListener(new OnLimitClickHelper(new OnLimitClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only text counts as empty: "  " becomes "" and
                // the name toast is shown. The name is checked first, so at most one toast appears
                // per click.
                name = viewDataBinding.etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    // 请输入真实姓名
                    AppUtils.showToast(activity, "请输入真实姓名");
                    return;
                }

                idCard = viewDataBinding.etIdCard.getText().toString().trim();
                if (TextUtils.isEmpty(idCard)) {
                    // 请输入本人身份证号码
                    AppUtils.showToast(activity, "请输入本人身份证号码");
                    return;
                }
                // Reached only when both fields are non-empty. The loading dialog stays up until
                // onSuccess or onFailed dismisses it.
                viewModel.init(name, idCard);
                showLoadingDialog();
            }
        }));
    }

    @Override
    public void onSuccess() {
        dismissLoadingDialog();
        RouterUtils.startActivity(this, "/user/page/auth/realName/result");
        // Finishing removes the form from the back stack, so going back from the result page does
        // not return to it.
        finish();
    }

    @Override
    public void onFailed(String message) {
        AppUtils.showToast(this.activity, message);
        dismissLoadingDialog();
    }
}
