/*
 * Shows an agreement dialog whose content view carries the user-agreement and privacy link words,
 * and reports whether the user pressed agree or disagree. Callers chain the setters for title and
 * button texts, which write into the data binding, then set a ClickCallBack. Both buttons dismiss
 * the dialog and, if a callback is set, pass it the clicked view and a boolean.
 */
package com.fennedex.android.common.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fennedex.android.common.R;
import com.fennedex.android.common.databinding.CommonAgreementDialogBinding;
import com.fennedex.android.common.enums.EH5Page;
import com.fennedex.android.common.text.style.ClickableSpanBuilder;
import com.fennedex.android.common.utils.ViewListenerUtils;

/**
 * 用户协议弹窗
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {
  private final Context mContext;
  private final CommonAgreementDialogBinding mBinding;
  /**
   * Optional; with no callback set, both buttons still dismiss the dialog.
   */
  private ClickCallBack mClickCallBack;

  public AgreementDialog(Context context) {
    this(context, R.style.common_custom_dialog);
  }

  public AgreementDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.mContext = context;
    // The binding is inflated before init() so that setContentView has a root view to use.
    mBinding = CommonAgreementDialogBinding.inflate(LayoutInflater.from(context));
    init();
  }

  public AgreementDialog setTitle(String title) {
    mBinding.setTitle(title);
    return this;
  }

  public AgreementDialog setAgreeButtonText(String agreeText) {
    mBinding.setAgreeButtonText(agreeText);
    return this;
  }

  public AgreementDialog setDisagreeButtonText(String disagreeButtonText) {
    mBinding.setDisagreeButtonText(disagreeButtonText);
    return this;
  }

  private void init() {
    setContentView(mBinding.getRoot());
    // Touches outside the dialog do not cancel it, so the choice is made through the two buttons.
    setCanceledOnTouchOutside(false);
    // Registers the user-agreement and privacy link words against the content view, each paired
    // with an EH5Page value, in that order.
    new ClickableSpanBuilder(mBinding.content)
        // 先显示 用户协议 超链接
        .add(R.string.common_agreement_user_link_word, EH5Page.USER_AGREEMENT)
        .add(R.string.common_agreement_privacy_link_word, EH5Page.PRIVACY_AGREEMENT)
        .build();
    mBinding.agree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Agree notifies the callback with true before dismissing, while disagree below dismisses
        // first and then reports false.
        if (mClickCallBack != null) {
          mClickCallBack.onClick(v, true);
        }
        dismiss();
      }
    });
    mBinding.agree.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    mBinding.disagree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AgreementDialog.this.dismiss();
        if (mClickCallBack != null) {
          mClickCallBack.onClick(v, false);
        }
      }
    });
    mBinding.disagree.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
  }

  public AgreementDialog setClickCallBack(ClickCallBack clickCallBack) {
    this.mClickCallBack = clickCallBack;
    return this;
  }

  @Override
  public void onClick(View v) {

  }

  public interface ClickCallBack {
    /**
     * @param isAgree 是否同意
     */
    void onClick(View view, boolean isAgree);
  }

}
