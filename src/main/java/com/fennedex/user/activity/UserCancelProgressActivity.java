/*
 * Counts down durationMs and offers two exits: revoking the account cancellation, or simply
 * logging out. The duration comes from the routing extra injected at the start of onCreate, which
 * must run before initView because the countdown reads durationMs. Back presses are ignored, so
 * the user can leave only through one of the two buttons.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.enums.EAccountCancelType;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityCancelProgressBinding;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class UserCancelProgressActivity extends MvvmBaseActivity<UserActivityCancelProgressBinding, IMvvmBaseViewModel> {

    /**
     * Countdown length passed to the countdown view. The generated injector sets it from the
     * "duration" extra, and it stays 0 when that extra is missing.
     */
    public long durationMs;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_cancel_progress;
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
        ImmersionBar.with(this).statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题
                .autoDarkModeEnable(true)
                .init();

        initView();
        initListener();
    }

    private void initView() {
        // The layout's tip text acts as a format pattern that takes only the app name.
        viewDataBinding.tvTips.setText(String.format(viewDataBinding.tvTips.getText().toString(), AppUtils.getAppName(this)));
        viewDataBinding.cvCountdownView.start(durationMs);
    }

    private void initListener() {
        viewDataBinding.tvConfirm.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvConfirm.setOnClickListener(view -> cancelRevokeAndLogout());
        viewDataBinding.tvCancel.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Logging out here leaves the cancellation in place; only the confirm path revokes it.
        viewDataBinding.tvCancel.setOnClickListener(view -> AppBizUtils.logout());
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Sends the REVOKE variant of the same apply-or-revoke call the apply screen uses with APPLY.
     * On error the user stays on this screen with a toast and can retry.
     */
    private void cancelRevokeAndLogout() {
        AppClient.getService(UserCenterService.class)
                .cancelApplyOrRevoke(EAccountCancelType.REVOKE)
                .observeOnMain(true)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast(e.getMessage(), MToastConfig.MToastGravity.CENTRE);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        showStatusDialog(true, "已撤销对该账号的注销，请重新登录");
                        // Delays the logout by 1000 ms on the main looper, so the status dialog is
                        // visible before the session ends.
                        new Handler(Looper.getMainLooper()).postDelayed(AppBizUtils::logout, 1000);
                    }
                });
    }
}
