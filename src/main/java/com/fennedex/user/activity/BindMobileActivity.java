/*
 * Binds a phone number to the account by SMS code. Tapping the send-code button only asks the view
 * model to check the number. The answer comes back through onCheckMobile, which starts the
 * countdown view. The countdown's onStart callback is what actually requests the code and greys
 * out the button. Typing at least four characters of code enables the bind button, whose click
 * calls updateMobile. onUpdateMobileSuccess then shows a status dialog and closes the screen.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.ui.widget.LimitRetryTextView;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.databinding.BindMobileBinding;
import com.fennedex.user.mvvm.view.IBindMobileView;
import com.fennedex.user.mvvm.viewmodel.BindMobileViewModel;

import java.util.Locale;
import java.util.Objects;

public class BindMobileActivity extends MvvmBaseActivity<BindMobileBinding, BindMobileViewModel>
    implements IBindMobileView {
  @Override protected int getBindingVariable() {
    return 0;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_bind_mobile;
  }

  @Override protected BindMobileViewModel getViewModel() {
    return new ViewModelProvider(this).get(BindMobileViewModel.class);
  }

  /**
   * Read only once, in initView, to decide whether the title bar shows the skip action; changing
   * it after onCreate has no effect on the title bar.
   */
  public boolean mShowSkip;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before initView, so any routed fields it fills are already set when initView reads
    // mShowSkip.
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
    // The bind button starts disabled; only the code field's text watcher enables it.
    viewDataBinding.tvBind.setEnabled(false);
    viewDataBinding.tvBind.setBackgroundResource(R.drawable.bg_text_login_unable);
    //是否显示跳过
    if (mShowSkip) {
      viewDataBinding.includeTitle.tvSave.setVisibility(View.VISIBLE);
      viewDataBinding.includeTitle.tvSave.setText("跳过");
      viewDataBinding.includeTitle.tvSave.setTextColor(
          getResources().getColor(R.color.common_font_gray));
    } else {
      viewDataBinding.includeTitle.tvSave.setVisibility(View.GONE);
    }
    //设置倒计时时长
    viewDataBinding.tvSendCode.setMillisecond(60 * 1000);
  }

  private void initListener() {
    //返回按钮
    viewDataBinding.includeTitle.imageBack.setOnClickListener(view -> finish());
    viewDataBinding.includeTitle.imageBack.setOnTouchListener(
        new ViewListenerUtils.OnTouchPressEffectListener());
    //完成按钮（跳过按钮）
    viewDataBinding.includeTitle.tvSave.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    viewDataBinding.includeTitle.tvSave.setOnTouchListener(
        new ViewListenerUtils.OnTouchPressEffectListener());
    //发送验证码
    viewDataBinding.tvSendCode.setOnClickListener(new View.OnClickListener() {
      // This click never starts the countdown itself; it only validates the number and calls
      // checkMobile, and the countdown starts later from onCheckMobile.
      @Override public void onClick(View v) {
        Editable mobileInput = viewDataBinding.editMobile.getText();
        // A null text is ignored without a toast, so nothing is sent.
        if (mobileInput == null) return;
        String mobile = mobileInput.toString().trim();
        //判断输入合法性
        if (TextUtils.isEmpty(mobile)) {
          showToast("请输入手机号");
          viewDataBinding.editMobile.requestFocus();
          return;
        }
        //调用后台接口判断手机号状态，成功后自动调用发送验证码接口
        viewModel.checkMobile(activity, mobile);
      }
    });
    viewDataBinding.tvSendCode.setOnTouchListener(
        new ViewListenerUtils.OnTouchPressEffectListener());
    //发送验证码按钮
    viewDataBinding.tvSendCode.setCallBack(new LimitRetryTextView.CallBack() {
      // The code request lives here, so it fires each time the countdown starts through tryStart.
      // The mobile text is read again at that moment, not taken from the earlier click, and
      // requireNonNull throws if the field's text is null.
      @Override public void onStart(TextView textView, long millisec) {
        viewModel.sendCode(activity, Objects.requireNonNull(
            viewDataBinding.editMobile.getText()).toString().trim(),
            getResources().getInteger((R.integer.appcfg_mobile_code_length)));
        textView.getBackground().setAlpha(128);
        textView.setBackgroundResource(R.drawable.bg_binding_mobile_send_code_gray);
        // Draws the starting remaining time at once, so the label changes as soon as the countdown
        // begins instead of waiting for the first tick.
        onProgress(textView, millisec);
      }

      @Override public void onProgress(TextView textView, long millisec) {
        textView.setText(String.format(Locale.US, "%d秒", millisec));
        textView.setTextColor(getResources().getColor(R.color.common_font_hint_gray));
      }

      // Restores the enabled look and the resend label, so the next tap goes through the same
      // checkMobile path again.
      @Override public void onCompleted(TextView textView) {
        textView.getBackground().setAlpha(255);
        textView.setBackgroundResource(R.drawable.bg_binding_mobile_send_code);
        textView.setText("重新发送");
        textView.setTextColor(getResources().getColor(R.color.common_font_pink));
      }
    });
    viewDataBinding.editCode.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A fixed four-character threshold, separate from the code length passed to sendCode:
        // "123" keeps the button disabled and "1234" enables it, whether or not the input is all
        // digits.
        if (s.length() >= 4) {
          viewDataBinding.tvBind.setEnabled(true);
          viewDataBinding.tvBind.setBackgroundResource(R.drawable.bg_text_login);
        } else {
          viewDataBinding.tvBind.setEnabled(false);
          viewDataBinding.tvBind.setBackgroundResource(R.drawable.bg_text_login_unable);
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    //绑定按钮逻辑
    viewDataBinding.tvBind.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Editable codeInputStr = viewDataBinding.editCode.getText();
        Editable mobileInputStr = viewDataBinding.editMobile.getText();
        // A null text on either field returns silently, with no toast.
        if (codeInputStr == null || mobileInputStr == null) return;
        //校验验证码
        String codeStr = codeInputStr.toString().trim();
        if (TextUtils.isEmpty(codeStr)) {
          showToast("请输入验证码");
          return;
        }
        // Rejects codes with non-digits, for example "12a4", which can still have enabled the
        // button because it has four characters.
        if (!TextUtils.isDigitsOnly(codeStr)) {
          showToast("验证码格式错误");
          return;
        }
        //校验手机号
        String mobileStr = mobileInputStr.toString().trim();
        if (TextUtils.isEmpty(mobileStr)) {
          showToast("请输入手机号");
          return;
        }
        // The outcome is reported through onUpdateMobileSuccess, which closes the screen.
        viewModel.updateMobile(activity, mobileStr, codeStr);
      }
    });
    viewDataBinding.tvBind.setOnTouchListener(
        new ViewListenerUtils.OnTouchPressEffectListener());
  }

  @Override protected void onRetryBtnClick() {
    //初始化方法，retry此处不用实现
  }

  /**
   * The finish delay of 1200 ms is longer than the 1000 passed to the status dialog, so the screen
   * closes only after that interval has passed.
   */
  @Override public void onUpdateMobileSuccess() {
    showStatusDialog(true, "绑定成功", 1000);
    new Handler().postDelayed(() -> {
      finish();
    }, 1200);
  }

  /**
   * Called with the result of checkMobile. An occupied number is reported before an invalid one,
   * and both cases return the focus to the mobile field without starting the countdown.
   */
  @Override public void onCheckMobile(boolean used, boolean isMobile, boolean available) {
    if (used) {
      showToast("该手机号已被占用");
      viewDataBinding.editMobile.requestFocus();
      return;
    }
    if (!isMobile) {
      showToast("无效手机号");
      viewDataBinding.editMobile.requestFocus();
      return;
    }
    //若输入合法，则调用发送验证码接口
    viewDataBinding.tvSendCode.tryStart();
  }
}
