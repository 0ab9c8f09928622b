/*
 * Account and security settings screen. It asks its view model for the account settings, stores
 * the result in mData and renders the mobile, WeChat, Alipay, password, inviter and cancellation
 * rows from it. Settings are requested on create and again on every resume, so changes made on the
 * pages it opens show up on return. mData stays null until onLoadAccountSettings delivers a
 * result; until then the Alipay, password and inviter rows ignore clicks, while the mobile row
 * treats missing data as unbound. A WeChat binding result updates only its label directly.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.ucenter.BindAccountBean;
import com.fennedex.android.common.api.bean.user.setting.AccountSettingsBean;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.databinding.BindingSettingBinding;
import com.fennedex.user.mvvm.view.IBindingSettingView;
import com.fennedex.user.mvvm.viewmodel.BindingSettingViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;

/**
 * 绑定设置
 */
public class BindingSettingActivity extends MvvmBaseActivity<BindingSettingBinding, BindingSettingViewModel> implements IBindingSettingView {
    /**
     * Latest account settings; null before the first load and replaced whole on each reload.
     */
    private AccountSettingsBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // Views and listeners are set up before initData requests settings, so the result finds
        // every row already wired.
        initView();
        initListener();
        initData();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected BindingSettingViewModel getViewModel() {
        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        return new ViewModelProvider(this).get(BindingSettingViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_setting;
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("账号与安全");
        // The cancellation entry stays hidden until loaded settings turn it on in updateView.
        viewDataBinding.tvCancel.setVisibility(View.GONE);
    }

    private void initListener() {
        //返回按钮
        viewDataBinding.includeTitle.imageBack.setOnClickListener(view -> finish());
        //手机号
        viewDataBinding.rlMobile.setOnClickListener(new OnLimitClickHelper(view -> {
            // A bound mobile only shows a toast; missing data or an empty mobile opens the binding
            // page with false.
            if (null != mData && !StringUtils.isNullOrEmpty(mData.getMobile())) {
                showToast("您已绑定手机号！", MToastConfig.MToastGravity.CENTRE);
            } else {
                RouterUtils.startPageLoginMobileBind(activity, false);
            }
        }));
        //绑定微信
        viewDataBinding.rlWx.setOnClickListener(new OnLimitClickHelper(view -> viewModel.wxAuthAndBind(activity)));
        //支付宝
        viewDataBinding.rlAlipay.setOnClickListener(view -> {
            if (null != mData) {
                // The Alipay page gets the existing account only when both name and account are
                // non-empty; an account with a blank name, for example, passes null.
                RouterUtils.startPageBindAlipay(this, !StringUtils.isNullOrEmpty(mData.getAlipayName()) && !StringUtils.isNullOrEmpty(mData.getAlipayAccount()) ? new BindAccountBean(mData.getAlipayAccount(), mData.getAlipayName()) : null);
            }
        });
        //登录密码
        viewDataBinding.rlPwd.setOnClickListener(new OnLimitClickHelper(view -> {
            if (null != mData) {
                // isPwdSet is passed along so the password page is told whether a password already
                // exists.
                RouterUtils.startPageLoginPasswordUpdate(this, mData.isPwdSet());
            }
        }));
        //我的邀请码
        viewDataBinding.rlInviterCode.setOnClickListener(new OnLimitClickHelper(view -> {
            // This row acts only when showInviter is on: with an inviter uid it opens that user's
            // profile, otherwise it opens the set-invite-code page.
            if (null != mData && mData.isShowInviter()) {
                if (!StringUtils.isNullOrEmpty(mData.getInviterUid())) {
                    RouterUtils.startPageUserInfo(this, mData.getInviterUid());
                } else {
                    RouterUtils.startPageSetInviteCode(this);
                }
            }
        }));
        //注销账号
        viewDataBinding.tvCancel.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvCancel.setOnClickListener(view -> {
            // mData is read here without a null check, which relies on tvCancel staying GONE until
            // updateView runs with loaded data.
            if (mData.isCancelToggle()){
                RouterUtils.startPageWebView(this, "注销协议", "https://m.host.example/h5/#/user/accountDeletionAgreement", true);
            }
        });
    }

    private void initData() {
        viewModel.getAccountSettings();
    }

    /**
     * Renders every row from mData, so mData must be set and non-null first, as
     * onLoadAccountSettings does; empty strings count as unbound, just like null.
     */
    private void updateView() {
        //绑定手机
        viewDataBinding.tvMobile.setText(StringUtils.isNullOrEmpty(mData.getMobile()) ? "未绑定" : mData.getMobile());
        //绑定微信
        viewDataBinding.tvWx.setText(!StringUtils.isNullOrEmpty(mData.getWx()) ? String.format("已绑定（%s）", mData.getWx()) : "未绑定");
        //绑定支付宝
        viewDataBinding.tvAlipayContent.setText(StringUtils.isNullOrEmpty(mData.getAlipayAccount()) ? "未填写" : String.format("已绑定（%s）", mData.getAlipayAccount()));
        //登录密码
        viewDataBinding.tvPwd.setText(mData.isPwdSet() ? "点击修改" : "点击设置");
        //我的邀请码
        if (mData.isShowInviter()) {
            viewDataBinding.rlInviterCode.setVisibility(View.VISIBLE);
            // With an inviter avatar the image replaces the right-hand text, and without one the
            // text shows and the image hides, so the two never show together.
            if (!StringUtils.isNullOrEmpty(mData.getInviterAvatar())) {
                viewDataBinding.tvInviterRight.setVisibility(View.GONE);
                viewDataBinding.ivInviterAvatar.setVisibility(View.VISIBLE);
                ImageLoaderKit.loadAvatar(viewDataBinding.ivInviterAvatar, mData.getInviterAvatar());
            } else {
                viewDataBinding.tvInviterRight.setVisibility(View.VISIBLE);
                viewDataBinding.ivInviterAvatar.setVisibility(View.GONE);
            }
        } else {
            viewDataBinding.rlInviterCode.setVisibility(View.GONE);
        }
        // The cancellation entry is visible only while the loaded cancel toggle is on.
        viewDataBinding.tvCancel.setVisibility(mData.isCancelToggle() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate's request, so a fresh start sends two settings
        // requests; later resumes pick up changes made on the pages this screen opened.
        initData();
    }

    @Override
    public void onLoadAccountSettings(AccountSettingsBean result) {
        // mData is stored before updateView, which reads only this field.
        this.mData = result;
        updateView();
    }

    @Override
    public void onWxBindSuccess(String access_token, String wxNickName) {
        // Only the WeChat label changes here, showing the nickname; mData keeps its old wx value
        // until the next settings load, such as on resume.
        viewDataBinding.tvWx.setText(String.format("已绑定（%s）", wxNickName));
    }
}
