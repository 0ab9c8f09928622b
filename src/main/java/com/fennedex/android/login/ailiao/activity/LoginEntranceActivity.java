/*
 * Sets up the login entry screen. It inflates the layout, makes the status bar transparent, seeds
 * the agreement checkbox from the stored flag, and routes the mobile and WeChat buttons to
 * LoginUIManager.login with the matching ELoginMethod. The manager is created only in a runnable
 * posted to the root view, which also starts the parameterless login, so mLoginUIManager is null
 * until that runnable has run.
 */
package com.fennedex.android.login.ailiao.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.login.ailiao.R;
import com.fennedex.android.login.ailiao.databinding.LoginEntranceBinding;
import com.fennedex.android.login.api.enums.ELoginMethod;
import com.fennedex.base.activity.BaseActivity;

/**
 * 登录入口页
 */
public class LoginEntranceActivity extends BaseActivity {

    private LoginEntranceBinding mBinding;

    private LoginUIManager mLoginUIManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_entrance);

        ImmersionBar.with(this).transparentStatusBar().init();

        // The checkbox is set before its listener is attached, so this initial value triggers no
        // setAgree call.
        mBinding.ckbAgree.setChecked(AppBizUtils.isAppAgreementAgreed());
        mBinding.ckbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> mLoginUIManager.setAgree(isChecked));
        // 其他手机号登录、微信登录，未同意协议时先弹出协议确认
        mBinding.rlMobile.setOnClickListener(v -> mLoginUIManager.login(this, ELoginMethod.MOBILE_LOGIN, null, null));
        mBinding.ivWechatLogin.setOnClickListener(v -> mLoginUIManager.login(this, ELoginMethod.WECHAT_LOGIN, null, null));

        // LoginUIManager 按本页控件的位置布置一键登录授权页，需在布局完成后创建
        mBinding.getRoot().post(() -> {
            mLoginUIManager = new LoginUIManager(this);
            mLoginUIManager.setCurrentActivity(this);
            mLoginUIManager.login();
        });
    }
}
