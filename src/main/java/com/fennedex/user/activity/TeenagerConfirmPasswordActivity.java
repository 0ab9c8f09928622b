/*
 * Second step of enabling teenager mode: the user types again the password chosen on the previous
 * page, which arrives in the "password" extra. The confirm button is enabled only while the
 * verify-code view reports complete input. A click compares the entry with prePassword. On a match
 * it stores the password with TeenagerUtils.setTeenagerPassword, hides the keyboard, routes back
 * to the status page and finishes. On a mismatch it shows a centred toast and saves nothing.
 */
package com.fennedex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.InputMethodUtils;
import com.fennedex.android.common.utils.TeenagerUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityTeenagerConfirmPasswordBinding;
import com.fennedex.user.view.TeenagerVerifyCodeView;
import com.maning.mndialoglibrary.config.MToastConfig;

/**
 * 开启青少年模式：确认密码页面
 */
@Route(path = "/user/page/teenager/confirmPassword")
public class TeenagerConfirmPasswordActivity extends MvvmBaseActivity<UserActivityTeenagerConfirmPasswordBinding, IMvvmBaseViewModel> {
    /**
     * Password from the first entry page. ARouter injection fills it, and initParameters sets it
     * again from the intent.
     */
    @Autowired(name = "password")
    public String prePassword;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_teenager_confirm_password;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initParameters();
        initView();
    }

    private void initView() {
        viewDataBinding.ivBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.ivBack.setOnClickListener(view -> finish());
        viewDataBinding.tvTitle.setText("开启青少年模式");
        // Shows the current uid after the app name.
        viewDataBinding.tvUid.setText(AppUtils.getAppName(activity) + "号：" + AppKit.getUid());

        // These callbacks switch the button between enabled with the pink background and disabled
        // with the grey one as the code view reports complete or invalid input.
        viewDataBinding.vVerifyCode.setInputCompleteListener(new TeenagerVerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                viewDataBinding.tvButton.setEnabled(true);
                viewDataBinding.tvButton.setBackgroundResource(R.drawable.common_bg_pink_button);
            }

            @Override
            public void invalidContent() {
                viewDataBinding.tvButton.setEnabled(false);
                viewDataBinding.tvButton.setBackgroundResource(R.drawable.common_bg_gray);
            }
        });

        viewDataBinding.tvButton.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvButton.setOnClickListener(view -> {
            // TextUtils.equals treats two nulls as equal and null against text as unequal. So a
            // missing extra passes only if getEditContent also returns null.
            if (!TextUtils.equals(prePassword, viewDataBinding.vVerifyCode.getEditContent())) {
                AppUtils.showToast(activity, "与第一次输入密码不一致", MToastConfig.MToastGravity.CENTRE);
                return;
            }
            if (viewDataBinding.vVerifyCode.getEditTextView() != null) {
                InputMethodUtils.hideInputMethod(activity, viewDataBinding.vVerifyCode.getEditTextView());
            }
            // Storing prePassword gives the same result as storing the entry, because the check
            // above proved the two equal.
            TeenagerUtils.setTeenagerPassword(prePassword);
            AppUtils.showToast(activity, "青少年模式已开启");
            // If the status page is still lower in the task, CLEAR_TOP with SINGLE_TOP removes the
            // pages above it and reuses it. Its onResume then reads the new mode.
            ARouter.getInstance().build("/user/page/teenager")
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(activity);
            // Closes this page in every case, including when no status page was there to clear
            // back to.
            finish();
        });

        // The 150 ms delay lets the code view settle before the keyboard is requested for its edit
        // text. The null check skips the request when the view has no edit text.
        viewDataBinding.vVerifyCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewDataBinding.vVerifyCode.getEditTextView() != null) {
                    InputMethodUtils.showInputMethod(activity, viewDataBinding.vVerifyCode.getEditTextView());
                }
            }
        }, 150);
    }

    private void initParameters() {
        // Reads the same extra the @Autowired field uses and overwrites the injected value.
        prePassword = getIntent().getStringExtra("password");
    }
}
