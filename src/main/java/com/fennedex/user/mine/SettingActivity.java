/*
 * Settings screen. It shows the app version and the teenager mode state, and opens the account,
 * notification, privacy, teenager, feedback and agreement pages. Logging out requires a
 * confirmation dialog. After confirming, a loading dialog opens and the view model's logout
 * request starts. The request ends in either onLoadFinish or showFailure, and each of them closes
 * that dialog.
 */
package com.fennedex.user.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.enums.EH5Page;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.TeenagerUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.databinding.SettingBinding;
import com.fennedex.user.mvvm.view.ICommonView;
import com.fennedex.user.mvvm.viewmodel.SettingViewModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * 设置
 */
public class SettingActivity extends MvvmBaseActivity<SettingBinding, SettingViewModel> implements ICommonView {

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
        // initView sets only the title and version. The teenager label is filled in onResume,
        // which runs after onCreate on the first show as well.
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 青少年模式可能在子页面中变更
        viewDataBinding.tvTeenager.setText(TeenagerUtils.isTeenagerModel() ? "已开启" : "未开启");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected SettingViewModel getViewModel() {
        return new ViewModelProvider(this).get(SettingViewModel.class);
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("设置");
        // A version name x is shown as "Vx".
        viewDataBinding.tvVersion.setText(String.format("V%s", AppUtils.getVersionName(this)));
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        //账号与安全
        viewDataBinding.rlAccount.setOnClickListener(v -> RouterUtils.startActivity(this, BindingSettingActivity.class));
        //新消息通知
        viewDataBinding.rlNotification.setOnClickListener(v -> RouterUtils.startActivity(this, RouterPathConstants.APP_PAGE_USER_NOTIFICATION_SETTINGS));
        //隐私设置
        viewDataBinding.rlPrivacy.setOnClickListener(v -> RouterUtils.startActivity(this, RouterPathConstants.USER_PAGE_PRIVACY_SETTING));
        //青少年模式
        viewDataBinding.rlTeenager.setOnClickListener(v -> RouterUtils.startActivity(this, RouterPathConstants.USER_PAGE_TEENAGER));
        //帮助与反馈
        viewDataBinding.rlFeedback.setOnClickListener(v -> RouterUtils.startPageFeedback(this));
        //用户协议、隐私政策
        viewDataBinding.rlUserAgreement.setOnClickListener(v ->
                RouterUtils.startPageWebView(this, EH5Page.USER_AGREEMENT.getRemark(), EH5Page.USER_AGREEMENT.getUrl()));
        viewDataBinding.rlPrivacyAgreement.setOnClickListener(v ->
                RouterUtils.startPageWebView(this, EH5Page.PRIVACY_AGREEMENT.getRemark(), EH5Page.PRIVACY_AGREEMENT.getUrl()));
        //退出登录
        viewDataBinding.tvLogout.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // OnLimitClickHelper wraps the listener that builds the confirmation dialog. The logout
        // request is sent only when the user confirms.
        viewDataBinding.tvLogout.setOnClickListener(new OnLimitClickHelper(v -> new CustomDialog(this)
                .setTitle("退出登录")
                .setContent("确定要退出当前账号吗？")
                .setPositiveButton("退出")
                .setNegativeButton("取消")
                .setOnCloseListener(confirm -> {
                    if (confirm) {
                        // The dialog opened here is closed in onLoadFinish or showFailure,
                        // whichever the view model reports.
                        showLoadingDialog("正在退出...");
                        viewModel.loginOut();
                    }
                }).show()));
    }

    /**
     * 服务端退出成功后清除本地账号并回到登录页
     */
    @Override
    public void onLoadFinish(boolean success) {
        // These steps run for either value of success. The loading dialog closes first, then the
        // NIMClient AuthService session ends, then AppBizUtils.logout clears the local login.
        dismissLoadingDialog();
        NIMClient.getService(AuthService.class).logout();
        AppBizUtils.logout();
    }

    @Override
    public void showFailure(String message) {
        // Closes the logout loading dialog before the base failure handling, so a failed logout
        // leaves the screen usable.
        dismissLoadingDialog();
        super.showFailure(message);
    }
}
