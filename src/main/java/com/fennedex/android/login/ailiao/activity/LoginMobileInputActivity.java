/*
 * Handles the first step of mobile login: it collects a phone number and asks the view model
 * whether that number can log in or register. The field is prefilled from the last number saved in
 * device MMKV storage, and the next button stays dimmed and disabled while the field is empty. The
 * view model answers through onCheckMobile, which saves the number and picks the next screen.
 * Numbers with an account and a password go to the password screen, and numbers with an account
 * but no password go to the code screen in LOGIN mode. Unregistered numbers that may register go
 * to the code screen in REGISTER mode; any other number gets a toast.
 */
package com.fennedex.android.login.ailiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.android.common.constants.IntentParamKeys;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.login.ailiao.R;
import com.fennedex.android.login.ailiao.databinding.LoginMobileInputBinding;
import com.fennedex.android.login.ailiao.enums.EVerifyCodeUsage;
import com.fennedex.android.login.ailiao.mvvm.view.ILoginMobileInputView;
import com.fennedex.android.login.ailiao.mvvm.viewmodel.LoginMobileInputViewModel;
import com.fennedex.base.activity.MvvmBaseActivity;

/**
 * 手机号登录
 */
public class LoginMobileInputActivity extends MvvmBaseActivity<LoginMobileInputBinding, LoginMobileInputViewModel>
        implements ILoginMobileInputView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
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
    protected LoginMobileInputViewModel getViewModel() {
        return new ViewModelProvider(this).get(LoginMobileInputViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_mobile_input;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initView() {
        // Reads the number saved by onCheckMobile on an earlier check, so a returning user sees
        // their previous number.
        String lastMobile = StorageUtils.deviceMMKV().getObject(CacheConstants.MMKVDevice.LOGIN_MOBILE, String.class);
        if (!TextUtils.isEmpty(lastMobile)) {
            // Hands the stored number to the layout binding before the button state below is
            // computed from the field.
            viewDataBinding.setMobile(lastMobile);
        }

        // 初始化按钮状态
        if (TextUtils.isEmpty(viewDataBinding.editMobile.getText())) {
            // An empty field starts with the button at half opacity (128 of 255) and unclickable.
            viewDataBinding.tvNext.getBackground().setAlpha(128);
            viewDataBinding.tvNext.setEnabled(false);
        }

        // 设置按钮状态
        viewDataBinding.editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-applies the same empty/non-empty rule on every edit; a field of only spaces
                // counts as non-empty and enables the button.
                if (TextUtils.isEmpty(viewDataBinding.editMobile.getText())) {
                    viewDataBinding.tvNext.getBackground().setAlpha(128);
                    viewDataBinding.tvNext.setEnabled(false);
                } else {
                    viewDataBinding.tvNext.getBackground().setAlpha(255);
                    viewDataBinding.tvNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initListener() {
        // ****************************************   标题   ****************************************
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        // ****************************************   主体   ****************************************
        viewDataBinding.tvNext.setOnClickListener(v -> {
            Editable editMobile = viewDataBinding.editMobile.getText();
            if (editMobile != null) {
                // Leading and trailing spaces are trimmed, so an entry of only spaces is checked
                // as an empty string.
                String mobile = editMobile.toString().trim();
                // 检查手机号
                viewModel.checkMobile(activity, mobile);
            }
        });
        viewDataBinding.tvNext.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    @Override
    public void onCheckMobile(String mobile, boolean hasAccount, boolean couldReg, boolean hasPasswd) {
        // The number is saved before the result is examined, so even a number that proves invalid
        // is prefilled next time.
        StorageUtils.deviceMMKV().putObject(CacheConstants.MMKVDevice.LOGIN_MOBILE, mobile);
        // hasAccount is checked first, so couldReg only matters for numbers without an account.
        if (hasAccount) {  // 已注册手机号, 进入登录页
            // 登录页面
            Intent intent;
            if (hasPasswd) {
                intent = new Intent(activity, LoginMobilePasswdActivity.class);
                intent.putExtra(IntentParamKeys.MOBILE, mobile);
            } else {
                // An account without a password can only log in by SMS code, so the code screen
                // gets LOGIN usage.
                intent = new Intent(activity, LoginMobileCodeActivity.class);
                intent.putExtra(IntentParamKeys.MOBILE, mobile);
                intent.putExtra(IntentParamKeys.CODE_USAGE, EVerifyCodeUsage.LOGIN.getCode());
            }
            // This screen is not finished, so pressing back from the next step returns here with
            // the number still entered.
            startActivity(intent);
        } else {
            if (couldReg) {  // 未注册手机号, 且允许注册时
                // 注册页面
                Intent intent = new Intent(activity, LoginMobileCodeActivity.class);
                intent.putExtra(IntentParamKeys.MOBILE, mobile);
                // REGISTER usage makes the code screen call mobileRegister instead of mobileLogin.
                intent.putExtra(IntentParamKeys.CODE_USAGE, EVerifyCodeUsage.REGISTER.getCode());
                startActivity(intent);
            } else {
                showToast("手机号无效");
            }
        }
    }
}
