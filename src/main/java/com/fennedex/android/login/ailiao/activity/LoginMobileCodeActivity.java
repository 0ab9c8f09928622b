/*
 * Runs the SMS-code step for a mobile number, either to register or to log in, depending on an int
 * usage code in the launching intent. onCreate reads the intent extras and then starts the resend
 * countdown, whose start callback asks the view model to send a code; the view model reports back
 * through onSuccess. Once four characters are typed, the resend control gives way to a submit
 * button. That button lazily builds a LoginService and calls its register or login method. The
 * service callback then routes to the main page or the profile-completion page and closes this
 * screen.
 */
package com.fennedex.android.login.ailiao.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.constants.IntentParamKeys;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.ui.widget.LimitRetryTextView;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.login.ailiao.R;
import com.fennedex.android.login.ailiao.databinding.LoginMobileCodeBinding;
import com.fennedex.android.login.ailiao.enums.EVerifyCodeUsage;
import com.fennedex.android.login.ailiao.mvvm.view.ILoginMobileCodeView;
import com.fennedex.android.login.ailiao.mvvm.viewmodel.LoginMobileCodeViewModel;
import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.android.login.api.listener.EmptyLoginCallBack;
import com.fennedex.android.login.api.service.LoginService;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.maning.mndialoglibrary.config.MToastConfig;

/**
 * 验证码登录
 */
public class LoginMobileCodeActivity extends MvvmBaseActivity<LoginMobileCodeBinding, LoginMobileCodeViewModel>
        implements ILoginMobileCodeView {

    /**
     * Compared against EVerifyCodeUsage codes to choose between register and login; it holds -1
     * when the intent lacks the extra.
     */
    private int mParamCodeUsage;
    private String mParamMobile;

    /**
     * Created on the first submit by initLoginService rather than in onCreate, and shared by the
     * register and login paths.
     */
    private LoginService mLoginService;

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

        // initParams must run before initView, because the countdown started there sends a code to
        // mParamMobile from its onStart callback.
        initParams();
        initView();
        initListener();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected LoginMobileCodeViewModel getViewModel() {
        // An AndroidX ViewModelProvider scoped to this activity hands back the same instance while
        // the activity's ViewModelStore lives.
        return new ViewModelProvider(this).get(LoginMobileCodeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_mobile_code;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initLoginService() {
        if (mLoginService == null) {
            // On success, REGISTER always goes to profile completion, while LOGIN goes to the main
            // page only for initialized accounts; both finish this screen, but any other usage
            // value leaves it open.
            mLoginService = new LoginService(new EmptyLoginCallBack() {
                @Override
                public void onLoginSuccess(UserInfo userInfo, WxUserInfo wxUserInfo) {
                    if (EVerifyCodeUsage.REGISTER.getCode() == mParamCodeUsage) {
                        RouterUtils.startPageCompleteRegInfo(activity, null, null);
                        finish();
                    } else if (EVerifyCodeUsage.LOGIN.getCode() == mParamCodeUsage) {
                        // 已是完成初始化的账号
                        if (AppBizUtils.isAccountInitialized(userInfo)) {
                            RouterUtils.startActivity(activity, RouterPathConstants.MainModule.MAIN_PAGE);
                        } else {
                            RouterUtils.startPageCompleteRegInfo(activity, null, null);
                        }
                        finish();
                    }
                }

                @Override
                public void onLoginFailed(String msg) {
                    // Failure only shows a centred toast and keeps this screen, so the user can
                    // correct the code and submit again.
                    showToast(msg, MToastConfig.MToastGravity.CENTRE);
                }
            });
        }
    }

    private void initParams() {
        // finish() does not return, so after the toast the reads below and initView/initListener
        // still run, leaving mParamMobile null and the usage -1.
        if (!getIntent().hasExtra(IntentParamKeys.MOBILE) || !getIntent().hasExtra(IntentParamKeys.CODE_USAGE)) {
            showToast("参数错误");
            finish();
        }

        mParamMobile = getIntent().getStringExtra(IntentParamKeys.MOBILE);
        mParamCodeUsage = getIntent().getIntExtra(IntentParamKeys.CODE_USAGE, -1);
    }

    private void initView() {
        // 短信验证码计时器, 重试间隔时间内不允许重试
        viewDataBinding.tvSeed.setMillisecond(60 * 1000L);
        viewDataBinding.tvSeed.setCallBack(new LimitRetryTextView.CallBack() {
            @Override
            public void onStart(TextView tv, long tick) {
                // Alpha 128 of 255 dims the resend control to about half opacity while the
                // countdown runs.
                tv.getBackground().setAlpha(128);
                // The expected code length comes from an integer resource, while the submit gate
                // below uses a fixed 4.
                viewModel.sendCode(activity, mParamMobile, getResources().getInteger(R.integer.appcfg_mobile_code_length));
                // Shows the starting tick at once instead of waiting for the first progress
                // callback.
                onProgress(tv, tick);
            }

            @Override
            public void onProgress(TextView tv, long tick) {
                // The tick is formatted as seconds, so a tick of 60 reads "重新发送 (60秒)".
                tv.setText(String.format("重新发送 (%s秒)", tick));
            }

            @Override
            public void onCompleted(TextView tv) {
                tv.setText("重新发送");
                // Restores full opacity once the 60-second window has ended.
                tv.getBackground().setAlpha(255);
            }
        });
        // Starting the countdown on open sends the first code without any user action.
        viewDataBinding.tvSeed.tryStart();
    }

    private void initListener() {
        // ****************************************   标题   ****************************************
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        // ****************************************   主体   ****************************************
        viewDataBinding.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing the 4th character hides resend and shows "下一步", and deleting back to 3
                // reverses it; this threshold is independent of the configured code length.
                if (s.length() >= 4) {
                    viewDataBinding.tvSeed.setVisibility(View.GONE);
                    viewDataBinding.tvLogin.setVisibility(View.VISIBLE);
                    viewDataBinding.tvLogin.setText("下一步");
                } else {
                    viewDataBinding.tvSeed.setVisibility(View.VISIBLE);
                    viewDataBinding.tvLogin.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        viewDataBinding.tvSeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click goes through tryStart, so the retry interval noted on the timer
                // decides whether a new code is sent.
                viewDataBinding.tvSeed.tryStart();
            }
        });
        viewDataBinding.tvSeed.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvLogin.setOnClickListener(new OnLimitClickHelper(v -> {
            // The code is passed exactly as typed, with no trimming or length check beyond the
            // 4-character visibility switch.
            Editable editableCode = viewDataBinding.editCode.getText();
            if (editableCode != null) {
                String code = editableCode.toString();
                if (EVerifyCodeUsage.REGISTER.getCode() == mParamCodeUsage) {
                    // 账号-手机号-注册
                    if (mLoginService == null) {
                        initLoginService();
                    }
                    // The register call takes the same number and code, with null as its last
                    // argument.
                    mLoginService.mobileRegister(activity, mParamMobile, code, null);
                } else if (EVerifyCodeUsage.LOGIN.getCode() == mParamCodeUsage) {
                    // 账号-手机号-登录
                    if (mLoginService == null) {
                        initLoginService();
                    }
                    // true is passed here with an SMS code, while the password screen passes false
                    // with a password.
                    mLoginService.mobileLogin(activity, mParamMobile, code, true);
                }
            }
        }));
        viewDataBinding.tvLogin.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    @Override
    public void onSuccess() {
        // ILoginMobileCodeView callback; it confirms the send and shows which number received the
        // code.
        showToast("验证码已发送至手机");
        viewDataBinding.tvPhone.setText(String.format("已发送到 %s", mParamMobile));
    }
}
