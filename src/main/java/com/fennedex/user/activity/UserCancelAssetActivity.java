/*
 * Checks whether the account meets three preconditions for cancellation (balance, VIP and account
 * status) and lets the user waive the unmet ones before moving on to the apply screen. onCreate
 * sets up the views with the confirm button disabled, then asks CancelAssetViewModel to load the
 * conditions. The result arrives in onConfigLoaded, which stores it, renders each row and seeds
 * the three flags. Each agreed waiver and each render ends in updateBtn, which enables confirm
 * only when all three flags are true.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.user.cancel.CancelAssetBean;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityCancelAssetBinding;
import com.fennedex.user.mvvm.view.IBindCancelAssetView;
import com.fennedex.user.mvvm.viewmodel.CancelAssetViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;

public class UserCancelAssetActivity extends MvvmBaseActivity<UserActivityCancelAssetBinding, CancelAssetViewModel> implements IBindCancelAssetView {

    /**
     * Per-condition state that starts from the loaded answer and flips to true when the user
     * agrees to waive that condition. updateBtn and getUnapprovedNum read only these flags, never
     * mData.
     */
    private boolean mBalanceMeet;
    private boolean mVipMeet;
    private boolean mAccountMeet;
    /**
     * Loaded condition data, which is null until onConfigLoaded runs; the confirm click does
     * nothing while it is null.
     */
    private CancelAssetBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_cancel_asset;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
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

        viewModel.loadConfig();
    }

    private void initView() {
        viewDataBinding.title.tvCommonTitle.setText("注销账号");
        // The button stays disabled and half transparent until the conditions load, so it cannot
        // be pressed before any state exists.
        viewDataBinding.tvConfirm.setEnabled(false);
        viewDataBinding.tvConfirm.getBackground().setAlpha(128);
    }

    private void initListener() {
        viewDataBinding.title.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.title.imageBack.setOnClickListener(view -> finish());
        viewDataBinding.tvBalanceGiveUp.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvBalanceGiveUp.setOnClickListener(view -> {
            // If the condition is already met or already waived, no dialog opens, so each waiver
            // can be agreed at most once. The VIP and account rows below repeat the same pattern.
            if (mBalanceMeet) return;
            CustomDialog dialog = initDialog();
            dialog.setOnCloseListener(isConfirm -> {
                if (isConfirm) {
                    // Agreeing marks the condition as met locally only, with no request sent. The
                    // row's button stays visible but is relabelled as given up, and updateBtn
                    // recounts.
                    mBalanceMeet = true;
                    viewDataBinding.ivBalanceStatus.setImageResource(R.drawable.icon_real_auth_pass);
                    viewDataBinding.tvBalanceGiveUp.setText("已放弃");
                    viewDataBinding.tvBalanceGiveUp.setVisibility(View.VISIBLE);
                    updateBtn();
                }
                // The dialog is dismissed on both outcomes; declining leaves the flag and the row
                // unchanged.
                dialog.dismiss();
            });
            dialog.show();
        });
        viewDataBinding.tvVipGiveUp.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvVipGiveUp.setOnClickListener(view -> {
            if (mVipMeet) return;
            CustomDialog dialog = initDialog();
            dialog.setOnCloseListener(isConfirm -> {
                if (isConfirm) {
                    mVipMeet = true;
                    viewDataBinding.ivVipStatus.setImageResource(R.drawable.icon_real_auth_pass);
                    viewDataBinding.tvVipGiveUp.setText("已放弃");
                    viewDataBinding.tvVipGiveUp.setVisibility(View.VISIBLE);
                    updateBtn();
                }
                dialog.dismiss();
            });
            dialog.show();
        });
        viewDataBinding.tvAccountGiveUp.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvAccountGiveUp.setOnClickListener(view -> {
            if (mAccountMeet) return;
            CustomDialog dialog = initDialog();
            dialog.setOnCloseListener(isConfirm -> {
                if (isConfirm) {
                    mAccountMeet = true;
                    viewDataBinding.ivAccountStatus.setImageResource(R.drawable.icon_real_auth_pass);
                    viewDataBinding.tvAccountGiveUp.setText("已放弃");
                    viewDataBinding.tvAccountGiveUp.setVisibility(View.VISIBLE);
                    updateBtn();
                }
                dialog.dismiss();
            });
            dialog.show();
        });
        viewDataBinding.tvConfirm.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvConfirm.setOnClickListener(view -> {
            // updateBtn enables the button only when all flags are true, and this guard
            // additionally skips navigation before data arrives. finish removes this screen, so
            // going back from the apply screen does not return here.
            if (mData != null) {
                RouterUtils.startActivity(this, UserCancelApplyActivity.class);
                finish();
            }
        });
    }

    /**
     * Builds a fresh dialog on every tap. Each caller attaches its own close listener, so one
     * dialog text serves all three rows.
     */
    private CustomDialog initDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle("权益声明").setContent("本人同意自愿放弃已有及后续可能产生的收益").setNegativeButton("取消").setPositiveButton("同意");
        return dialog;
    }

    /**
     * Called only after mData is set. Rows for met conditions show a pass icon and hide their
     * give-up button, while unmet ones show a warning and the button. The flags are overwritten
     * from mData here, so if onConfigLoaded runs again, any waivers made earlier are discarded.
     */
    private void updateView() {
        viewDataBinding.tvTips.setText("需满足以下条件，才能注销当前账号");
        viewDataBinding.tvAssetTitle.setText("账号资产已结清");

        viewDataBinding.ivBalanceStatus.setImageResource(mData.isBalanceMeet() ? R.drawable.icon_real_auth_pass : R.drawable.icon_warning);
        viewDataBinding.tvBalanceDesc.setText(mData.getBalanceDesc());
        viewDataBinding.tvBalanceGiveUp.setVisibility(mData.isBalanceMeet() ? View.GONE : View.VISIBLE);

        viewDataBinding.ivVipStatus.setImageResource(mData.isVipMeet() ? R.drawable.icon_real_auth_pass : R.drawable.icon_warning);
        viewDataBinding.tvVipDesc.setText(mData.getVipDesc());
        viewDataBinding.tvVipGiveUp.setVisibility(mData.isVipMeet() ? View.GONE : View.VISIBLE);

        viewDataBinding.tvAccountTitle.setText("账号未封禁");
        viewDataBinding.ivAccountStatus.setImageResource(mData.isAccountMeet() ? R.drawable.icon_real_auth_pass : R.drawable.icon_warning);
        viewDataBinding.tvAccountDesc.setText(mData.getAccountDesc());
        viewDataBinding.tvAccountGiveUp.setVisibility(mData.isAccountMeet() ? View.GONE : View.VISIBLE);

        mBalanceMeet = mData.isBalanceMeet();
        mVipMeet = mData.isVipMeet();
        mAccountMeet = mData.isAccountMeet();
        updateBtn();
    }

    /**
     * Example: balance met with VIP and account unmet gives a count of 2, a label formatted with
     * 2, and a disabled button at alpha 128. Once both are waived, all flags are true and the
     * button is enabled at full alpha 255.
     */
    private void updateBtn() {
        if (mBalanceMeet && mVipMeet && mAccountMeet) {
            viewDataBinding.tvConfirm.setText("提交注销申请");
            viewDataBinding.tvConfirm.setEnabled(true);
            viewDataBinding.tvConfirm.getBackground().setAlpha(255);
        } else {
            viewDataBinding.tvConfirm.setText(String.format("还有%s项未满足", getUnapprovedNum()));
            viewDataBinding.tvConfirm.setEnabled(false);
            viewDataBinding.tvConfirm.getBackground().setAlpha(128);
        }
    }

    /**
     * Counts the false flags, giving a result from 0 to 3.
     */
    private int getUnapprovedNum() {
        int count = 0;
        if (!mBalanceMeet) {
            count++;
        }
        if (!mVipMeet) {
            count++;
        }
        if (!mAccountMeet) {
            count++;
        }
        return count;
    }

    @Override
    protected CancelAssetViewModel getViewModel() {
        // Obtained from a ViewModelProvider scoped to this activity, so the same instance survives
        // configuration changes.
        return new ViewModelProvider(this).get(CancelAssetViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the waiver flags as the screen is torn down.
        mBalanceMeet = false;
        mVipMeet = false;
        mAccountMeet = false;
    }

    @Override
    public void onConfigLoaded(CancelAssetBean data) {
        // Stores the data before rendering, because updateView and the confirm guard both read
        // mData.
        mData = data;
        updateView();
    }

    @Override
    public void onFailed(String errMsg) {
        // On failure mData stays null, so the confirm button stays disabled and the rows keep
        // their layout defaults.
        showToast(errMsg, MToastConfig.MToastGravity.CENTRE);
    }
}
