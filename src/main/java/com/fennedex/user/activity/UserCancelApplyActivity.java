/*
 * Opens the final step of account cancellation: it shows a tip built from the app name and a
 * configured cancellation duration, and on confirm sends an APPLY request that logs the user out
 * once the server accepts it. onCreate injects routing extras, styles the system bars, then fills
 * the text and wires the back and confirm buttons in that order. The request runs asynchronously,
 * with its callbacks delivered on the main thread.
 */
package com.fennedex.user.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.enums.EAccountCancelType;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityCancelApplyBinding;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class UserCancelApplyActivity extends MvvmBaseActivity<UserActivityCancelApplyBinding, IMvvmBaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_cancel_apply;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // Returns no view model; the only network call on this screen is made directly in
        // cancelApplyAndLogout.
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
        // The cancellation duration is read from the experiment config and becomes the second
        // format argument below.
        int cancelDuration = AppKit.getConfigProvider().getExpConfig().getCancelDuration();
        viewDataBinding.commonTitle.tvCommonTitle.setText("注销账号");
        // The layout's own tip text serves as the format pattern. Its first placeholder receives
        // the app name and its second the int duration, so the string resource must accept them in
        // that order.
        viewDataBinding.tvTips.setText(String.format(viewDataBinding.tvTips.getText().toString(), AppUtils.getAppName(this), cancelDuration));
    }

    private void initListener() {
        viewDataBinding.commonTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.commonTitle.imageBack.setOnClickListener(view -> finish());
        viewDataBinding.tvConfirm.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvConfirm.setOnClickListener(view -> cancelApplyAndLogout());
    }

    /**
     * A failure leaves the user on this screen with a centred toast of the error message, so they
     * can tap confirm again. A success calls AppBizUtils.logout without finishing this activity
     * here.
     */
    private void cancelApplyAndLogout() {
        AppClient.getService(UserCenterService.class)
                .cancelApplyOrRevoke(EAccountCancelType.APPLY)
                .observeOnMain(true)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast(e.getMessage(), MToastConfig.MToastGravity.CENTRE);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        AppBizUtils.logout();
                    }
                });
    }
}
