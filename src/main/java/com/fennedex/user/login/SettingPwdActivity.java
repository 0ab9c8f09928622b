/*
 * Screen for entering a login password. Its confirm button stays dimmed and disabled until the
 * password field holds text, and a tap hands the work to the view model through initModel. The
 * result returns through onLoadFinish, where the user's gender picks the next screen, and this
 * screen then closes. onCreate injects routing, then sets the button state, reads the stored login
 * type and attaches the click handlers, all after super.onCreate.
 */
package com.fennedex.user.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.user.BR;
import com.fennedex.user.R;
import com.fennedex.user.databinding.SettingPwdBinding;
import com.fennedex.user.mvvm.view.IPwdLoginView;
import com.fennedex.user.mvvm.viewmodel.SettingPwdViewModel;

/**
 * @Description 设置登录密码
 */
public class SettingPwdActivity extends MvvmBaseActivity<SettingPwdBinding, SettingPwdViewModel> implements IPwdLoginView {

    /**
     * Read from the MMKV key "loginType" during onCreate.
     */
    private String loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected SettingPwdViewModel getViewModel() {
        return ViewModelProviders.of(this).get(SettingPwdViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pwd;
    }

    private void initView() {
        // The text watcher only runs on later edits, so the state for an empty field has to be set
        // here. An alpha of 128 out of 255 draws the button at about half opacity.
        if (TextUtils.isEmpty(viewDataBinding.editPwd.getText())){
            viewDataBinding.tvLogin.getBackground().setAlpha(128);
            viewDataBinding.tvLogin.setEnabled(false);
        }

        viewDataBinding.editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. An empty field gives alpha 128 and a disabled button; any
                // text gives full alpha 255 and enables it. Deleting the last character disables
                // the button again.
                if (TextUtils.isEmpty(viewDataBinding.editPwd.getText())){
                    viewDataBinding.tvLogin.getBackground().setAlpha(128);
                    viewDataBinding.tvLogin.setEnabled(false);
                } else {
                    viewDataBinding.tvLogin.getBackground().setAlpha(255);
                    viewDataBinding.tvLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                

            }
        });
    }

    private void initData(){
        loginType = MmkvHelper.getDefaultInstance().getMmkv().decodeString("loginType");
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.tvLogin.setOnClickListener(v -> {
            // Only reachable while the button is enabled, that is, while the field holds text. The
            // outcome returns through onLoadFinish.
            viewModel.initModel();
        });
    }

    @Override
    public void onLoadFinish(UserInfo userInfo, boolean isSuccess) {
        // Gender "0" or an empty gender goes to the registration-completion screen. Gender "1" or
        // "2", or a null userInfo, goes to the main page. isSuccess does not affect the choice.
        if(userInfo!=null&&!"1".equals(userInfo.getGender())&&!"2".equals(userInfo.getGender())) {
            AppUtils.startActivity(activity, CompleteRegInfoActivity.class);
        }else {
            RouterUtils.startPageMainIndex(activity);
        }
        // The "isExecute" flag is stored as true whichever page opens. finish() then removes this
        // screen from the back stack.
        MmkvHelper.getDefaultInstance().getMmkv().encode("isExecute", true);
        finish();

    }

    @Override
    protected void onRetryBtnClick() {

    }
}
