/*
 * Logs in an existing mobile account with a password. onCreate lets ARouter fill mParamMobile from
 * the intent, then sets up a login button that is enabled only while the password field holds
 * text. Submitting lazily builds a LoginService and calls mobileLogin with the password, and its
 * callback routes by account state. A "验证码登录" link opens LoginMobileCodeActivity in LOGIN mode for
 * the same number.
 */
package com.fennedex.android.login.ailiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.constants.IntentParamKeys;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.login.ailiao.R;
import com.fennedex.android.login.ailiao.databinding.PwdLoginBinding;
import com.fennedex.android.login.ailiao.enums.EVerifyCodeUsage;
import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.android.login.api.listener.EmptyLoginCallBack;
import com.fennedex.android.login.api.service.LoginService;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;

/**
 * 密码登录页
 */
public class LoginMobilePasswdActivity extends MvvmBaseActivity<PwdLoginBinding, IMvvmBaseViewModel> {

    // 由 LoginMobilePasswdActivity$$ARouter$$Autowired 注入
    public String mParamMobile;

    /**
     * Created on the first login click and reused for later attempts.
     */
    private LoginService mLoginService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Populates mParamMobile, which both click handlers below read at click time.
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
    protected IMvvmBaseViewModel getViewModel() {
        // This screen has no view model; all network work goes through LoginService.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_mobile_passwd;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initLoginService() {
        if (mLoginService == null) {
            mLoginService = new LoginService(new EmptyLoginCallBack() {
                @Override
                public void onLoginSuccess(UserInfo userInfo, WxUserInfo wxUserInfo) {
                    // Only the initialized-account path finishes this screen; after the
                    // profile-completion route it stays in the back stack.
                    if (AppBizUtils.isAccountInitialized(userInfo)) {
                        RouterUtils.startActivity(activity, RouterPathConstants.MainModule.MAIN_PAGE);
                        finish();
                    } else {
                        RouterUtils.startPageCompleteRegInfo(activity, null, null);
                    }
                }

                @Override
                public void onLoginFailed(String msg) {
                    // A failed login only shows a centred toast, so the user can retype the
                    // password and try again.
                    showToast(msg, MToastConfig.MToastGravity.CENTRE);
                }
            });
        }
    }

    private void initView() {
        // The HTML colours the second half blue, but the click listener is on the whole TextView,
        // not just the coloured part.
        viewDataBinding.tvVerificationLogin.setText(Html.fromHtml("忘记密码？<font color='#3388FF'> 验证码登录 </font>"));

        // The button starts dimmed to half opacity and disabled while the password field is empty.
        if (viewDataBinding.editPwd.getText() != null && TextUtils.isEmpty(viewDataBinding.editPwd.getText().toString())) {
            viewDataBinding.tvLogin.getBackground().setAlpha(128);
            viewDataBinding.tvLogin.setEnabled(false);
        }

        // 设置登录按钮状态
        viewDataBinding.editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit, so clearing the field disables the button again.
                if (viewDataBinding.editPwd.getText() != null && TextUtils.isEmpty(viewDataBinding.editPwd.getText().toString())) {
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

    private void initListener() {
        // ****************************************   标题   ****************************************
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        // ****************************************   主体   ****************************************
        viewDataBinding.tvVerificationLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so back from the code screen returns to password
                // entry for the same number.
                Intent intent = new Intent(activity, LoginMobileCodeActivity.class);
                intent.putExtra(IntentParamKeys.MOBILE, mParamMobile);
                intent.putExtra(IntentParamKeys.CODE_USAGE, EVerifyCodeUsage.LOGIN.getCode());
                startActivity(intent);
            }
        });
        viewDataBinding.tvVerificationLogin.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        viewDataBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = viewDataBinding.editPwd.getText();
                if (editable != null) {
                    // The password is sent as typed, without the trimming applied to the phone
                    // number on the input screen.
                    String password = editable.toString();
                    // 账号-手机号-登录
                    if (mLoginService == null) {
                        initLoginService();
                    }
                    // false is passed with a password here, while the code screen passes true with
                    // an SMS code.
                    mLoginService.mobileLogin(activity, mParamMobile, password, false);
                }
            }
        });
        viewDataBinding.tvLogin.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }
}
