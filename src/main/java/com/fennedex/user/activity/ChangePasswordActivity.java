/*
 * Screen for either changing an existing password or setting a new one. The mode comes from the
 * boolean intent extra "changePassword". That extra sets the title, the button label and whether
 * the old-password row is shown. The button sends the three raw field texts to confirmChange. The
 * view model answers through two LiveData fields: changSuccess posts a sticky UserInfoUpdatedEvent
 * and closes the screen, and isLoading shows or hides the loading dialog.
 */
package com.fennedex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.event.user.UserInfoUpdatedEvent;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.databinding.ActivityChangePasswordBinding;
import com.fennedex.user.mvvm.viewmodel.ChangePasswordViewModel;

public class ChangePasswordActivity extends MvvmBaseActivity<ActivityChangePasswordBinding, ChangePasswordViewModel> {
  @Override
  protected ChangePasswordViewModel getViewModel() {
    return ViewModelProviders.of(this).get(ChangePasswordViewModel.class);
  }
  @Override
  protected int getLayoutId() {
    return R.layout.activity_change_password;
  }
  @Override
  protected int getBindingVariable() {
    return 0;
  }
  @Override
  protected void onRetryBtnClick() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The system action bar is hidden because the layout supplies its own title bar through
    // includeTitle.
    if (getSupportActionBar() != null){
      getSupportActionBar().hide();
    }

    ImmersionBar.with(this)
        .statusBarColor(R.color.common_color_white)
        .navigationBarColor(R.color.common_color_white)
        .fitsSystemWindows(true)
        .autoDarkModeEnable(true)
        .init();

    // Must run before the title is chosen, because the title reads isChangePassword, which
    // handleIntent sets.
    handleIntent(getIntent());
    viewDataBinding.includeTitle.tvCommonTitle.setText(viewModel.isChangePassword.get()
        ? "修改密码"
        : "设置密码");
    initListener();

  }

  private void initListener() {
    viewDataBinding.includeTitle.imageBack.setOnClickListener(view -> finish());
    viewDataBinding.changePassword.setOnClickListener(view -> {
      // The texts are passed untrimmed; all checks on the three passwords are left to
      // confirmChange.
      viewModel.confirmChange(
          ChangePasswordActivity.this,
          viewDataBinding.oldPassword.getText().toString(),
          viewDataBinding.newPassword.getText().toString(),
          viewDataBinding.confirmPassword.getText().toString()
      );
    });
    viewModel.changSuccess.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        // Only true closes the screen; false leaves it open for another attempt.
        if (aBoolean) {
          new UserInfoUpdatedEvent().postSticky();
          finish();
        }
      }
    });
    viewModel.isLoading.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean o) {
        if (o) {
          showLoadingDialog();
        } else {
          dismissLoadingDialog();
        }
      }
    });
  }

  private void handleIntent(Intent pIntent) {
    // A missing extra defaults to false, which means set-password mode with the old-password row
    // hidden.
    boolean isChange = pIntent.getBooleanExtra("changePassword", false);
    viewModel.isChangePassword.set(isChange);
    if (isChange) {
      viewModel.buttonName.set("确认修改");
    } else {
      viewModel.buttonName.set("确 认");
    }
    int visible = isChange ? View.VISIBLE : View.GONE;
    viewDataBinding.oldPasswordLayout.setVisibility(visible);
    // The label is copied once from buttonName here, so later changes to buttonName do not reach
    // the button through this call.
    viewDataBinding.changePassword.setText(viewModel.buttonName.get());
  }
}
