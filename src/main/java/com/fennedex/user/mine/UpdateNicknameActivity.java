/*
 * Lets the user edit their nickname. The field is filled from the locally held UserInfo, and a
 * counter under it tracks the length against MAX_LENGTH. The title bar's save button trims the
 * text and passes it to UserInfoViewModel.updateNickname. onCreate sets up the view model's model
 * before the listeners exist, because save goes through it. The page closes either at once, when
 * the trimmed text equals the stored nickname, or later in onUpdateNicknameSuccess.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.databinding.ActivityUpdateNicknameBinding;
import com.fennedex.user.mvvm.viewmodel.UserInfoViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;

/**
 * 修改昵称
 */
public class UpdateNicknameActivity extends UserInfoBaseActivity<ActivityUpdateNicknameBinding, UserInfoViewModel> {

    /**
     * Used here only to build the counter text; this class puts no limit on how much can be typed.
     */
    private static final int MAX_LENGTH = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // 保存时需要 model
        viewModel.initModel();
        initView();
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nickname;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserInfoViewModel getViewModel() {
        // The provider is scoped to this activity, so repeated lookups return the same view model
        // instance.
        return new ViewModelProvider(this).get(UserInfoViewModel.class);
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("修改昵称");
        viewDataBinding.includeTitle.tvSave.setVisibility(View.VISIBLE);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        // If there is no UserInfo or the nickname is empty, the field is left empty instead of
        // being set to null text.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickname())) {
            viewDataBinding.etNickname.setText(userInfo.getNickname());
            // Puts the cursor after the last character so typing continues at the end of the
            // current nickname.
            viewDataBinding.etNickname.setSelection(viewDataBinding.etNickname.length());
        }
        // Runs even when nothing was filled in, so the counter starts at "0/16".
        updateCount(viewDataBinding.etNickname.length());
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included, while save trims it: "ab " shows "3/16"
                // but is saved as "ab".
                updateCount(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        viewDataBinding.includeTitle.tvSave.setOnClickListener(new OnLimitClickHelper(v -> {
            String nickname = viewDataBinding.etNickname.getText().toString().trim();
            // Input made only of whitespace trims to empty and stops here with a toast asking for
            // a nickname.
            if (TextUtils.isEmpty(nickname)) {
                showToast("请输入昵称", MToastConfig.MToastGravity.CENTRE);
                return;
            }
            UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
            // 未修改时直接返回
            if (userInfo != null && TextUtils.equals(nickname, userInfo.getNickname())) {
                finish();
                return;
            }
            // Save does not close the page itself; it stays open until onUpdateNicknameSuccess
            // runs.
            viewModel.updateNickname(nickname);
        }));
    }

    private void updateCount(int length) {
        // Shows the current length over the maximum, e.g. 5 characters gives "5/16".
        viewDataBinding.tvCount.setText(String.format("%s/%s", length, MAX_LENGTH));
    }

    @Override
    public void onUpdateNicknameSuccess(String nickname) {
        showToast("昵称修改成功", MToastConfig.MToastGravity.CENTRE);
        finish();
    }
}
