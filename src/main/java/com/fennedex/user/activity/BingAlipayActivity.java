/*
 * Form for entering an Alipay account and a real name and submitting them for binding. Two text
 * watchers keep the bind button enabled only while both fields are non-empty. Each watcher checks
 * its own field and then looks at the other one. The click handler validates the trimmed values
 * and calls bindAlipay. The result comes back through onBindSuccess, which posts a
 * UserAlipayBindEvent and closes the screen. If mCurrentAccount is set, its values appear only as
 * hints.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.ucenter.BindAccountBean;
import com.fennedex.android.common.event.user.UserAlipayBindEvent;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.databinding.BindAlipayBinding;
import com.fennedex.user.mvvm.view.IBindAlipayView;
import com.fennedex.user.mvvm.viewmodel.BindAlipayViewModel;

public class BingAlipayActivity extends MvvmBaseActivity<BindAlipayBinding, BindAlipayViewModel>
    implements IBindAlipayView {
  @Override protected void onRetryBtnClick() {
    //初始化方法，retry此处不用实现
  }

  @Override protected int getBindingVariable() {
    return 0;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_bind_alipay;
  }

  @Override protected BindAlipayViewModel getViewModel() {
    return new ViewModelProvider(this).get(BindAlipayViewModel.class);
  }

  /**
   * Read only in initView; its values become hints, not text, so both fields start empty and the
   * bind button stays disabled until the user types.
   */
  public BindAccountBean mCurrentAccount;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ARouter.getInstance().inject(this);
    //避免遮挡
    ImmersionBar.with(this)
        .statusBarColor(R.color.common_color_white)
        .navigationBarColor(R.color.common_color_white)
        .fitsSystemWindows(true)
        .autoDarkModeEnable(true)
        .init();
    initView();
    initListener();
  }

  private void initView() {
    viewDataBinding.includeTitle.tvCommonTitle.setText("填写支付宝账号");
    viewDataBinding.tvBind.setEnabled(false);
    viewDataBinding.tvBind.setBackgroundResource(R.drawable.bg_text_login_unable);

    if (mCurrentAccount != null) {
      viewDataBinding.editAlipayAccount.setHint(mCurrentAccount.getAccountId());
      viewDataBinding.editAlipayName.setHint(mCurrentAccount.getAccountName());
    }
  }

  private void initListener() {
    //返回按钮
    viewDataBinding.includeTitle.imageBack.setOnClickListener(view -> finish());
    viewDataBinding.includeTitle.imageBack.setOnTouchListener(
        new ViewListenerUtils.OnTouchPressEffectListener());

    viewDataBinding.editAlipayAccount.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty account returns early without touching the button; disabling it for that case
        // happens in afterTextChanged. For example, deleting the last character skips this branch,
        // then afterTextChanged sees length 0 and disables the button.
        if (s == null || s.length() <= 0) return;
        // The button is enabled only if the name field already has text; typing an account into an
        // empty form leaves it disabled.
        if (viewDataBinding.editAlipayName.getEditableText() != null
            && viewDataBinding.editAlipayName.getEditableText().length() > 0) {
          viewDataBinding.tvBind.setEnabled(true);
          viewDataBinding.tvBind.setBackgroundResource(R.drawable.bg_text_login);
        } else {
          viewDataBinding.tvBind.setEnabled(false);
          viewDataBinding.tvBind.setBackgroundResource(R.drawable.bg_text_login_unable);
        }
      }

      @Override public void afterTextChanged(Editable s) {
        if (s == null) return;
        if (s.length() == 0) {
          viewDataBinding.tvBind.setEnabled(false);
          viewDataBinding.tvBind.setBackgroundResource(R.drawable.bg_text_login_unable);
        }
      }
    });
    viewDataBinding.editAlipayName.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The mirror of the account watcher: when the name has text, the button's state depends on
        // whether the account field is non-empty.
        if (s != null && s.length() > 0) {
          if (viewDataBinding.editAlipayAccount.getEditableText() != null
              && viewDataBinding.editAlipayAccount.getEditableText().length() > 0) {
            viewDataBinding.tvBind.setEnabled(true);
            viewDataBinding.tvBind.setBackgroundResource(R.drawable.bg_text_login);
          } else {
            viewDataBinding.tvBind.setEnabled(false);
            viewDataBinding.tvBind.setBackgroundResource(R.drawable.bg_text_login_unable);
          }
        }
      }

      @Override public void afterTextChanged(Editable s) {
        if (s == null) return;
        if (s.length() == 0) {
          viewDataBinding.tvBind.setEnabled(false);
          viewDataBinding.tvBind.setBackgroundResource(R.drawable.bg_text_login_unable);
        }
      }
    });

    viewDataBinding.tvBind.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        Editable editable = viewDataBinding.editAlipayAccount.getText();
        Editable editableName = viewDataBinding.editAlipayName.getText();
        // A null text on either field is reported as a missing account, even when it is the name
        // that is null.
        if (editable == null || editableName == null) {
          showToast("请填写您的支付宝账号");
          return;
        }
        // Trimming catches whitespace-only input. Two spaces count as length 2 and can enable the
        // button, but they trim to empty and get the toast here.
        String account = editable.toString().trim();
        if (TextUtils.isEmpty(account)) {
          showToast("请填写您的支付宝账号");
          return;
        }
        String name = editableName.toString().trim();
        if (TextUtils.isEmpty(name)) {
          showToast("请填写您的真实姓名");
          return;
        }
        // The result is handled in onBindSuccess.
        viewModel.bindAlipay(account, name);
      }
    });

    viewDataBinding.tvBind.setOnTouchListener(
        new ViewListenerUtils.OnTouchPressEffectListener());
  }

  /**
   * A null bean leaves the screen open with no message; only a non-null result posts the event and
   * finishes.
   */
  @Override public void onBindSuccess(BindAccountBean pAlipayBean) {
    if (pAlipayBean != null) {
      new UserAlipayBindEvent(pAlipayBean).postSticky();
      finish();
    }
  }
}
