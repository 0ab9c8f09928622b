/*
 * Opens the cancellation flow by loading descriptive content from CancelRecordViewModel and
 * rendering tip and warning text, two detail rows with icons, and the label of the continue
 * button. onConfigLoaded stores the loaded CancelRecordBean and fills the views. The detail rows
 * open their links only once that data exists. The continue button moves on to the
 * asset-conditions screen and finishes this one.
 */
package com.fennedex.user.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.user.cancel.CancelRecordBean;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppLinkUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityCancelRecordBinding;
import com.fennedex.user.mvvm.view.IBindCancelRecordView;
import com.fennedex.user.mvvm.viewmodel.CancelRecordViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;

public class UserCancelRecordActivity extends MvvmBaseActivity<UserActivityCancelRecordBinding, CancelRecordViewModel> implements IBindCancelRecordView {

    /**
     * Null until onConfigLoaded runs, and every click handler that reads it checks for null first.
     */
    private CancelRecordBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_cancel_record;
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

        // Loading starts after the listeners are set. Taps on the detail rows before the result
        // arrives are ignored by their null checks.
        viewModel.loadConfig();
    }

    private void initView() {
        viewDataBinding.title.tvCommonTitle.setText("注销账号");
    }

    private void initListener() {
        viewDataBinding.title.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.title.imageBack.setOnClickListener(view -> finish());
        viewDataBinding.clRelationDetail.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.clRelationDetail.setOnClickListener(view -> {
            // Routing needs both loaded data and a non-null link; otherwise the tap does nothing.
            // The level row below follows the same rule.
            if (mData != null && mData.getRelationLink() != null) {
                AppLinkUtils.route(this, mData.getRelationLink());
            }
        });
        viewDataBinding.clLevelDetail.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.clLevelDetail.setOnClickListener(view -> {
            if (mData != null && mData.getLevelLink() != null) {
                AppLinkUtils.route(this, mData.getLevelLink());
            }
        });
        viewDataBinding.tvCancel.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Proceeds whether or not data has loaded, and finishes so that going back from the asset
        // screen does not come back here.
        viewDataBinding.tvCancel.setOnClickListener(view -> {
            RouterUtils.startActivity(this, UserCancelAssetActivity.class);
            finish();
        });
    }

    /**
     * Every shown value, including both icon sources passed to ImageLoaderKit and the button
     * label, comes from the loaded bean. The button keeps its layout text until this runs.
     */
    private void updateView() {
        viewDataBinding.tvTip.setText(mData.getContent());
        viewDataBinding.tvWarning.setText(mData.getWarning());

        viewDataBinding.tvRelationTitle.setText(mData.getRelationTitle());
        viewDataBinding.tvRelationDesc.setText(mData.getRelationDesc());
        ImageLoaderKit.loadImage(viewDataBinding.ivRelationIcon, mData.getRelationIcon());

        viewDataBinding.tvLevelTitle.setText(mData.getLevelTitle());
        viewDataBinding.tvLevelDesc.setText(mData.getLevelDesc());
        ImageLoaderKit.loadImage(viewDataBinding.ivLevelIcon, mData.getLevelIcon());

        viewDataBinding.tvCancel.setText(mData.getBtn());
    }

    @Override
    protected CancelRecordViewModel getViewModel() {
        // Obtained from a ViewModelProvider scoped to this activity, so the same instance survives
        // configuration changes.
        return new ViewModelProvider(this).get(CancelRecordViewModel.class);
    }

    @Override
    public void onConfigLoaded(CancelRecordBean data) {
        // Stores the data before rendering, because updateView and the row click handlers read
        // mData.
        mData = data;
        updateView();
    }

    @Override
    public void onFailed(String errMsg) {
        // On failure mData stays null, so the detail rows stay inert while the continue button
        // still works.
        showToast(errMsg, MToastConfig.MToastGravity.CENTRE);
    }
}
