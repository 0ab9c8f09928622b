/*
 * Points withdrawal screen: loads a withdrawal config for the routed id, shows which payout
 * channels (Ali, Wx) the config offers and the bound account for the chosen one, then submits the
 * withdrawal. The view model reports back through onConfigLoaded, onSuccess and onFailed. mConfig
 * and the two selection flags are the shared state. Click handlers do nothing until a config has
 * arrived, and every UI path leaves at most one flag set. The outcome is shown in a result dialog
 * whose buttons open a points page and close the screen.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.user.WithdrawConfigBean;
import com.fennedex.android.common.api.enums.EAccountType;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.databinding.PointWithdrawBinding;
import com.fennedex.user.mine.BindingSettingActivity;
import com.fennedex.user.mvvm.view.IPointWithdrawView;
import com.fennedex.user.mvvm.viewmodel.PointWithdrawViewModel;
import com.fennedex.user.view.WithdrawResultDialog;
import com.maning.mndialoglibrary.config.MToastConfig;

public class WithdrawActivity extends MvvmBaseActivity<PointWithdrawBinding, PointWithdrawViewModel> implements IPointWithdrawView {
    private static final String TAG = "WithdrawActivity";

    /**
     * Public so that the ARouter injector can assign it from the intent's id extra; it is passed
     * to both loadConfig and withdraw.
     */
    public String mId;

    /**
     * Stays null until onConfigLoaded. The click handlers and onSubmit check it first, while
     * updateView and updateChannelSelection assume it is already set.
     */
    private WithdrawConfigBean mConfig;
    /**
     * Together with mWxSelection this records the chosen channel; onSubmit sends Ali whenever this
     * flag is true.
     */
    private boolean mAliSelection;
    private boolean mWxSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor(com.fennedex.user.R.color.common_color_white).navigationBarColor(com.fennedex.user.R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        initView();
        initListener();
        viewModel.loadConfig(mId);
    }

    /**
     * Hides both channel rows and the account row until a config decides which to show; onResume
     * calls it again, so they hide again on every return.
     */
    private void initView() {
        viewDataBinding.title.tvCommonTitle.setText("积分提现");

        viewDataBinding.rlAlipayType.setVisibility(View.GONE);
        viewDataBinding.rlWxType.setVisibility(View.GONE);
        viewDataBinding.clAccount.setVisibility(View.GONE);
    }

    private void initListener() {
        viewDataBinding.title.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.title.imageBack.setOnClickListener(v -> finish());

        viewDataBinding.rlAlipayType.setOnClickListener(v -> {
            if (mConfig != null) {
                mAliSelection = true;
                mWxSelection = false;
                updateChannelSelection(mAliSelection, mWxSelection);
            }
        });

        viewDataBinding.rlWxType.setOnClickListener(v -> {
            if (mConfig != null) {
                mAliSelection = false;
                mWxSelection = true;
                updateChannelSelection(mAliSelection, mWxSelection);
            }
        });

        viewDataBinding.clAccount.setOnClickListener(v -> {
            onBindAccount();
        });

        viewDataBinding.tvBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvBtn.setOnClickListener(new OnLimitClickHelper(v -> {
            onSubmit();
        }));
    }

    private void onBindAccount() {
        if (mConfig != null) {
            if (mAliSelection) {
                // The bind page opens only when no account is bound or rebinding is allowed
                // (rebind == 1). The Ali page receives the current account, which may be null.
                // When an account exists and rebind is not 1, a tap does nothing.
                if (mConfig.getAliAccount() == null || mConfig.getAliRebind() == 1) {
                    RouterUtils.startPageBindAlipay(this, mConfig.getAliAccount());
                }
            }
            if (mWxSelection) {
                if (mConfig.getWxAccount() == null || mConfig.getWxRebind() == 1) {
                    RouterUtils.startActivity(this, BindingSettingActivity.class);
                }
            }
        }
    }

    private void onSubmit() {
        if (mConfig != null) {
            // The missing-account checks run before the no-channel check. With Ali selected and no
            // Ali account, only the toast shows and nothing is sent.
            if (mAliSelection) {
                if (mConfig.getAliAccount() == null) {
                    showToast(getString(R.string.user_not_setting_alipay_account), MToastConfig.MToastGravity.CENTRE);
                    return;
                }
            }
            if (mWxSelection) {
                if (mConfig.getWxAccount() == null) {
                    showToast(getString(R.string.user_not_setting_wx_account), MToastConfig.MToastGravity.CENTRE);
                    return;
                }
            }
            // When neither flag is set nothing is submitted, since no channel has been chosen.
            if (!mAliSelection && !mWxSelection) {
                showToast("请选择提现方式", MToastConfig.MToastGravity.CENTRE);
                return;
            }
            // This line is reached only with exactly one flag set, so the ternary picks that
            // channel.
            EAccountType accountType = mAliSelection ? EAccountType.ACCOUNT_ALI : EAccountType.ACCOUNT_WX;
            viewModel.withdraw(accountType, mId);
        }
    }

    private void updateView() {
        ImageLoaderKit.loadImage(viewDataBinding.ivIcon, mConfig.getIc());
        viewDataBinding.tvValue.setText(mConfig.getValue());
        // %.0f rounds the points to a whole number; for example, 1500.6 shows as 1501.
        viewDataBinding.tvPoints.setText(String.format("%.0f积分", mConfig.getPoints()));
        viewDataBinding.rlAlipayType.setVisibility(mConfig.getAliPay() == 1 ? View.VISIBLE : View.GONE);
        viewDataBinding.rlWxType.setVisibility(mConfig.getWxPay() == 1 ? View.VISIBLE : View.GONE);
        viewDataBinding.ivAlipayRecom.setVisibility(mConfig.getAliSelection() == 1 ? View.VISIBLE : View.GONE);
        viewDataBinding.ivWxRecom.setVisibility(mConfig.getWxSelection() == 1 ? View.VISIBLE : View.GONE);
        // Ali wins when both channels are recommended: aliSelection=1 and wxSelection=1 give
        // (true, false). With both at 0 neither channel is selected and the user must tap a row.
        updateChannelSelection(mConfig.getAliSelection() == 1, mConfig.getWxSelection() == 1 && mConfig.getAliSelection() != 1);
        viewDataBinding.tvTips.setText(mConfig.getTips());
    }

    private void updateChannelSelection(boolean isSelectAli, boolean isSelectWx) {
        // The account row becomes visible even when both flags are false; in that case only this
        // line and the flag assignments take effect, and the account text stays as it was.
        viewDataBinding.clAccount.setVisibility(View.VISIBLE);
        mAliSelection = isSelectAli;
        mWxSelection = isSelectWx;
        if (isSelectAli) {
            viewDataBinding.rlAlipayType.setSelected(true);
            viewDataBinding.ivAlipayChecked.setVisibility(View.VISIBLE);
            viewDataBinding.rlWxType.setSelected(false);
            viewDataBinding.ivWxChecked.setVisibility(View.GONE);
            // When an account is bound, the rebind flag decides whether the change link shows.
            // Without an account the link always shows, and tapping the row goes through
            // onBindAccount to a bind page.
            if (mConfig.getAliAccount() != null) {
                viewDataBinding.tvAccount.setText(String.format("%s：%s", mConfig.getAliAccount().getAccountName(), mConfig.getAliAccount().getAccountId()));
                if (mConfig.getAliRebind() == 1) {
                    viewDataBinding.tvUpdateAccount.setVisibility(View.VISIBLE);
                    viewDataBinding.tvUpdateAccount.setText("更改账号");
                } else {
                    viewDataBinding.tvUpdateAccount.setVisibility(View.GONE);
                }
            } else {
                viewDataBinding.tvAccount.setText(getString(R.string.user_not_setting_alipay_account));
                viewDataBinding.tvUpdateAccount.setVisibility(View.VISIBLE);
                viewDataBinding.tvUpdateAccount.setText("填写账号");
            }

        }
        if (isSelectWx) {
            viewDataBinding.rlWxType.setSelected(true);
            viewDataBinding.ivWxChecked.setVisibility(View.VISIBLE);
            viewDataBinding.rlAlipayType.setSelected(false);
            viewDataBinding.ivAlipayChecked.setVisibility(View.GONE);
            if (mConfig.getWxAccount() != null) {
                viewDataBinding.tvAccount.setText(String.format("微信账号：%s", mConfig.getWxAccount().getAccountName()));
                if (mConfig.getWxRebind() == 1) {
                    viewDataBinding.tvUpdateAccount.setVisibility(View.VISIBLE);
                    viewDataBinding.tvUpdateAccount.setText("重新绑定");
                } else {
                    viewDataBinding.tvUpdateAccount.setVisibility(View.GONE);
                }
            } else {
                viewDataBinding.tvAccount.setText(getString(R.string.user_not_setting_wx_account));
                viewDataBinding.tvUpdateAccount.setVisibility(View.VISIBLE);
                viewDataBinding.tvUpdateAccount.setText("绑定账号");
            }
        }
    }

    private void showDialog(boolean isSuccess, String errorMsg) {
        // A null or empty error falls back to a fixed busy message; on success content ignores
        // errorMsg anyway.
        if (StringUtils.isNullOrEmpty(errorMsg)) {
            errorMsg = "网络繁忙，请稍后重试！";
        }
        String content = isSuccess ? "提交成功，工作人员会在3个工作日内处理（周六日节假日除外）" : errorMsg;
        // The two labels swap sides with the outcome, so the same label string sits on the right
        // after success and on the left after failure.
        String rightText = isSuccess ? "积分商城" : "提现记录";
        String leftText = isSuccess ? "提现记录" : "积分商城";
        WithdrawResultDialog dialog = new WithdrawResultDialog(this, "积分提现结果", isSuccess, content, rightText, leftText);
        dialog.setOnClickListener(isRight -> {
            // isSuccess == isRight holds for the right button after success and the left button
            // after failure, which carry the same label, so each label keeps one destination.
            // Those two open startPagePointStatement and the other two open
            // startPageMinePointInfo. Either button then closes the screen.
            if (isSuccess == isRight) {
                RouterUtils.startPagePointStatement(this);
            } else {
                RouterUtils.startPageMinePointInfo(this);
            }
            dialog.dismiss();
            finish();
        });
        // Dismissing the dialog after success also closes the screen; after a failure the user
        // stays on the page and can retry.
        dialog.setOnDismissListener(dialogInterface -> {
            if (isSuccess) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_withdraw;
    }

    @Override
    protected PointWithdrawViewModel getViewModel() {
        return new ViewModelProvider(this).get(PointWithdrawViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void onConfigLoaded(WithdrawConfigBean data) {
        mConfig = data;
        updateView();
    }

    @Override
    public void onFailed(String errorMsg) {
        showDialog(false, errorMsg);
    }

    @Override
    public void onSuccess() {
        showDialog(true, null);
        AppKit.getUserInfoProvider().getUserInfoAndRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppClickAgent.onPageStart(TAG);
        // Runs on every return to the foreground, including after the bind pages that
        // onBindAccount opens. It hides the rows again, re-adds the listeners and reloads the
        // config; on first start it repeats the load that onCreate began.
        initView();
        initListener();
        viewModel.loadConfig(mId);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppClickAgent.onPageEnd(TAG);
    }
}
