/*
 * Edits the personal signature. The field starts with the signature from the locally held
 * UserInfo, and a counter shows its length over MAX_LENGTH. Save trims the text and passes it to
 * UserInfoViewModel.updateSignature. The view model's model is set up in onCreate before the
 * listeners are attached, because save relies on it. The page finishes straight away when the
 * trimmed text matches the stored signature, and otherwise only in onUpdateSignatureSuccess.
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
import com.fennedex.user.databinding.UpdateSignatureBinding;
import com.fennedex.user.mvvm.viewmodel.UserInfoViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;

/**
 * 个性签名
 */
public class UpdateSignatureActivity extends UserInfoBaseActivity<UpdateSignatureBinding, UserInfoViewModel> {

    /**
     * Only feeds the counter text; nothing in this class stops input past 200 characters.
     */
    private static final int MAX_LENGTH = 200;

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
        return R.layout.activity_update_signature;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserInfoViewModel getViewModel() {
        // Scoped to this activity, so every lookup during the page's life gets the same view
        // model.
        return new ViewModelProvider(this).get(UserInfoViewModel.class);
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("个性签名");
        viewDataBinding.includeTitle.tvSave.setVisibility(View.VISIBLE);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        // A missing UserInfo or an empty signature leaves the field blank.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getSignature())) {
            viewDataBinding.etSignature.setText(userInfo.getSignature());
            // The cursor goes to the end so new text is added after the existing signature.
            viewDataBinding.etSignature.setSelection(viewDataBinding.etSignature.length());
        }
        // Also runs for a blank field, giving "0/200".
        updateCount(viewDataBinding.etSignature.length());
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.etSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Measures untrimmed text: "hi  " counts as 4 even though save sends "hi".
                updateCount(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        viewDataBinding.includeTitle.tvSave.setOnClickListener(new OnLimitClickHelper(v -> {
            String signature = viewDataBinding.etSignature.getText().toString().trim();
            // Text made only of spaces or line breaks trims to empty and is rejected with a toast
            // asking for a signature.
            if (TextUtils.isEmpty(signature)) {
                showToast("请输入个性签名", MToastConfig.MToastGravity.CENTRE);
                return;
            }
            UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
            // 未修改时直接返回
            if (userInfo != null && TextUtils.equals(signature, userInfo.getSignature())) {
                finish();
                return;
            }
            // The page stays open after this call and closes in onUpdateSignatureSuccess.
            viewModel.updateSignature(signature);
        }));
    }

    private void updateCount(int length) {
        // For example, 37 characters shows "37/200".
        viewDataBinding.tvCount.setText(String.format("%s/%s", length, MAX_LENGTH));
    }

    @Override
    public void onUpdateSignatureSuccess(String signature) {
        showToast("个性签名保存成功", MToastConfig.MToastGravity.CENTRE);
        finish();
    }
}
