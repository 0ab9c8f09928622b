/*
 * Lets the user pick the price of text, voice and video from option lists that come with a charge
 * config. viewModel.loadConfig fetches the config, and onConfigLoaded stores it in mConfig and
 * shows each current price; the row clicks do nothing until that has happened. Picking an option
 * compares the user's charm level with the option's before calling the view model's update. A
 * successful update reloads the config and refreshes the user info.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fennedex.android.common.api.bean.user.setting.AppChargeOptionBean;
import com.fennedex.android.common.api.bean.user.setting.ChargeSettingsBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.ui.dialog.BottomOptionDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.databinding.SettingChargeBinding;
import com.fennedex.user.mvvm.view.IChargeSettingsView;
import com.fennedex.user.mvvm.viewmodel.ChargeViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 收费设置：文字、语音、视频的价格，可选档位受魅力等级限制
 */
public class ChargeSettingsActivity extends MvvmBaseActivity<SettingChargeBinding, ChargeViewModel> implements IChargeSettingsView {

    /**
     * Null until the first load succeeds; the row clicks and the level check in showOptions read
     * it.
     */
    private ChargeSettingsBean mConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        viewDataBinding.includeTitle.tvCommonTitle.setText("收费设置");
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        // 收费配置中没有通话开关
        viewDataBinding.switchButtonVoice.setVisibility(View.GONE);
        viewDataBinding.switchButtonVideo.setVisibility(View.GONE);

        // Each row opens the options for its own kind and passes the matching view model update as
        // the callback, so a new kind of charge needs its own row handler like these.
        viewDataBinding.rlMessage.setOnClickListener(v -> {
            if (mConfig != null) {
                showOptions(mConfig.getTextOptions(), coins -> viewModel.updateTextCharge(coins));
            }
        });
        viewDataBinding.rlVoice.setOnClickListener(v -> {
            if (mConfig != null) {
                showOptions(mConfig.getVoiceOptions(), coins -> viewModel.updateVoiceCharge(coins));
            }
        });
        viewDataBinding.rlVideo.setOnClickListener(v -> {
            if (mConfig != null) {
                showOptions(mConfig.getVideoOptions(), coins -> viewModel.updateVideoCharge(coins));
            }
        });

        viewModel.loadConfig();
    }

    /**
     * 档位要求的魅力等级高于自己的等级时不提交
     */
    private void showOptions(List<AppChargeOptionBean> options, OnChargeSelected listener) {
        // With a null or empty list no dialog is shown.
        if (options == null || options.isEmpty()) {
            return;
        }
        BottomOptionDialog dialog = new BottomOptionDialog(this);
        for (int i = 0; i < options.size(); i++) {
            AppChargeOptionBean option = options.get(i);
            // The index i is both the dialog position and the option's place in the list.
            dialog.addItem(i, option.getText(), (view, position, item) -> {
                // The level is checked on tap, not when the list is built, so every option is
                // listed; e.g. with own level 3, tapping an option that needs level 5 only shows
                // the toast naming Lv.5 and submits nothing.
                if (mConfig.getCharmLevel() < option.getCharmLevel()) {
                    showToast(String.format("魅力等级达到Lv.%s才能设置该价格", option.getCharmLevel()));
                    return;
                }
                listener.onSelected(option.getCoins());
            });
        }
        dialog.show();
    }

    /**
     * Shows the label of the first option whose coins equal the current price; with no match or a
     * null list the bare number is shown, e.g. 30 when no option costs 30.
     */
    private void showCharge(TextView view, List<AppChargeOptionBean> options, int coins) {
        if (options != null) {
            for (AppChargeOptionBean option : options) {
                if (option.getCoins() == coins) {
                    view.setText(option.getText());
                    return;
                }
            }
        }
        view.setText(String.valueOf(coins));
    }

    @Override
    public void onConfigLoaded(ChargeSettingsBean bean) {
        mConfig = bean;
        showCharge(viewDataBinding.tvMessageCharge, bean.getTextOptions(), bean.getTextCharge());
        showCharge(viewDataBinding.tvVoiceCharge, bean.getVoiceOptions(), bean.getVoiceCharge());
        showCharge(viewDataBinding.tvVideoCharge, bean.getVideoOptions(), bean.getVideoCharge());
    }

    @Override
    public void onLoadFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onUpdateSuccess(String msg) {
        showToast(msg);
        // The new price reaches the screen through the reload and onConfigLoaded, not by setting
        // the label here.
        viewModel.loadConfig();
        // 聊天页按用户信息中的价格显示
        AppKit.getUserInfoProvider().getUserInfoAndRefresh();
    }

    @Override
    public void onUpdateFailed(String msg) {
        showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_charge_settings;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected ChargeViewModel getViewModel() {
        return new ViewModelProvider(this).get(ChargeViewModel.class);
    }

    private interface OnChargeSelected {
        void onSelected(int coins);
    }
}
