/*
 * Shows one privacy switch whose title, hint text and state come from PrivacySettingViewModel.
 * loadConfig runs at creation and on retry, and the view model answers through onConfigLoaded or
 * onLoadFailed. Flipping the switch sends an update carrying the new hidden flag. A failed update
 * redraws the last loaded config so the switch springs back, and mData holds that config.
 */
package com.fennedex.user.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.user.setting.PrivacySettingBean;
import com.fennedex.android.common.api.bean.user.setting.ReqPrivacySetting;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.databinding.PrivacySettingBinding;
import com.fennedex.user.mvvm.view.IPrivacySettingView;
import com.fennedex.user.mvvm.viewmodel.PrivacySettingViewModel;

public class PrivacySettingActivity extends MvvmBaseActivity<PrivacySettingBinding, PrivacySettingViewModel> implements IPrivacySettingView {
    private final static String TAG = "PrivacySettingActivity";

    /**
     * Replaced only by onConfigLoaded; successful updates don't change it. If one update succeeds
     * and a later one fails, the switch therefore falls back to the value from the last load.
     */
    private PrivacySettingBean mData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mData != null) {
            mData = null;
        }
    }

    @Override
    protected void onRetryBtnClick() {
        super.onRetryBtnClick();
        initData();
    }

    private void initData() {
        viewModel.loadConfig();
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("隐私设置");
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());

        viewDataBinding.switchButtonRich.setOnToggleChanged(isOn -> {
            ReqPrivacySetting req = new ReqPrivacySetting();
            // The switch maps straight to the flag: on sends hidden = true, off sends false.
            req.setCharmRichValueHidden(isOn);
            viewModel.updatePrivacy(req);
        });
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_privacy_settings;
    }

    @Override
    protected PrivacySettingViewModel getViewModel() {
        return ViewModelProviders.of(this).get(PrivacySettingViewModel.class);
    }

    @Override
    public void onConfigLoaded(PrivacySettingBean data) {
        mData = data;
        // UI changes are posted to the main thread, so this callback can arrive on any thread. A
        // null title or remark keeps the text already in the layout.
        runOnUiThread(() -> {
            if (data.getCharmRichValueTitle() != null) {
                viewDataBinding.tvRichTitle.setText(data.getCharmRichValueTitle());
            }
            if (data.getRemark() != null) {
                viewDataBinding.privacyTips.setText(data.getRemark());
            }
            if (data.isCharmRichValueHidden()) {
                viewDataBinding.switchButtonRich.setToggleOn();
            } else {
                viewDataBinding.switchButtonRich.setToggleOff();
            }
        });
    }

    @Override
    public void onLoadFailed(String message) {
        showStatusDialog(false, message);
    }

    @Override
    public void onUpdateFailed(String message) {
        showStatusDialog(false, message);
        // If no config was ever loaded there is nothing to restore, and the switch keeps the
        // user's change.
        if (mData != null) {
            onConfigLoaded(mData);
        }
    }

    @Override
    public void onUpdateSuccess(String message) {
        showStatusDialog(true, message);
    }
}
