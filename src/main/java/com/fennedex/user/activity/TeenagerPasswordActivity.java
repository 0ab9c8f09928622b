/*
 * One password page serves both setting a new teenager-mode password and turning the mode off.
 * TeenagerUtils.isTeenagerModel(), read once in onCreate, decides which. With the mode off, the
 * entered code goes to the confirm page as the "password" extra, and that page does the saving.
 * With the mode on, the entry must match the stored password. On a match, the code clears the
 * stored password and restarts the app through AppBizUtils.restart. A forgot link, shown only
 * while the mode is on, clears the password and logs out without checking anything.
 */
package com.fennedex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.InputMethodUtils;
import com.fennedex.android.common.utils.TeenagerUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityTeenagerPasswordBinding;
import com.fennedex.user.view.TeenagerVerifyCodeView;
import com.maning.mndialoglibrary.config.MToastConfig;

/**
 * 开启青少年模式：输入密码页面
 * 关闭青少年模式：输入密码页面
 */
@Route(path = "/user/page/teenager/password")
public class TeenagerPasswordActivity extends MvvmBaseActivity<UserActivityTeenagerPasswordBinding, IMvvmBaseViewModel> {
    /**
     * Set only in initParameters and not refreshed on resume, so it keeps the mode as it was when
     * this page was created.
     */
    public boolean teenagerModel;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_teenager_password;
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
        // The title and the prompt both switch on the same flag, so one layout serves both flows.
        viewDataBinding.tvTitle.setText(teenagerModel ? "关闭青少年模式" : "开启青少年模式");
        viewDataBinding.tvPasswordHint.setText(teenagerModel ? "请输入密码" : "请设置密码");
        viewDataBinding.tvUid.setText(AppUtils.getAppName(activity) + "号：" + AppKit.getUid());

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

        viewDataBinding.tvForgetHint.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Hidden while a new password is being set and shown only when a stored password must be
        // entered.
        viewDataBinding.tvForgetHint.setVisibility(teenagerModel ? View.VISIBLE : View.GONE);
        viewDataBinding.tvForgetHint.setOnClickListener(view -> {
            // Uses the same clearing call as the disable path below, then logs out. It is the way
            // out when the stored password is not known.
            TeenagerUtils.clearTeenagerPassword();
            AppBizUtils.logout();
        });

        viewDataBinding.tvButton.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvButton.setOnClickListener(view -> {
            if (teenagerModel) {
                // The entry is checked against the stored password. A mismatch shows a centred
                // toast, returns early, and leaves the mode and the password untouched.
                if (!TextUtils.equals(TeenagerUtils.getTeenagerPassword(), viewDataBinding.vVerifyCode.getEditContent())) {
                    AppUtils.showToast(activity, "密码错误，请重新输入", MToastConfig.MToastGravity.CENTRE);
                    return;
                }
                // Order: the toast first, then clearing the stored password, then the restart, so
                // the app starts over only after the password is gone.
                AppUtils.showToast(activity, "青少年模式已关闭，即将重启应用");
                TeenagerUtils.clearTeenagerPassword();
                AppBizUtils.restart(activity);
            } else {
                // Nothing is stored at this step. The first entry travels to the confirm page,
                // which saves it only after a second matching entry. Back on that page calls
                // finish and returns here.
                ARouter.getInstance().build("/user/page/teenager/confirmPassword")
                        .withString("password", viewDataBinding.vVerifyCode.getEditContent())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation(activity);
            }
        });

        // Same 150 ms delayed keyboard request as on the confirm page. It waits for the code view
        // and skips the request when there is no edit text.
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
        // The only place the flag is set. initView reads it right after, in onCreate.
        teenagerModel = TeenagerUtils.isTeenagerModel();
    }
}
