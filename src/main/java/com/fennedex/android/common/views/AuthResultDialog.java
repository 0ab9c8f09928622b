/*
 * Shows an authentication result dialog whose title, description and status icon are set through
 * chainable setters, each returning the dialog. setStatus maps each EStatus value to one logo
 * image. The OK button dismisses the dialog, and touches outside it do not cancel it.
 */
package com.fennedex.android.common.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fennedex.android.common.R;
import com.fennedex.android.common.databinding.CommonAuthResultDialogBinding;
import com.fennedex.android.common.utils.ViewListenerUtils;

/**
 * 认证进度弹窗
 */
public class AuthResultDialog extends Dialog {
  private final CommonAuthResultDialogBinding mBinding;

  public AuthResultDialog(Context context) {
    this(context, R.style.common_custom_dialog);
  }

  public AuthResultDialog(Context context, int themeResId) {
    super(context, themeResId);
    mBinding = CommonAuthResultDialogBinding.inflate(LayoutInflater.from(context));
    init();
  }

  private void init() {
    setContentView(mBinding.getRoot());
    setCanceledOnTouchOutside(false);
    mBinding.tvOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    // The OK button gets a press effect in addition to its dismiss handler.
    mBinding.tvOk.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
  }

  /**
   * The three states the logo can show; setStatus picks one image per value.
   */
  public enum EStatus {
    SUCCESS,
    IN_PROGRESS,
    REJECTED
  }

  public AuthResultDialog setTitle(String title) {
    mBinding.tvTitle.setText(title);
    return this;
  }

  public AuthResultDialog setDescription(String description) {
    mBinding.tvDes.setText(description);
    return this;
  }

  /**
   * A null status matches no branch, so the image already in ivLogo stays unchanged.
   */
  public AuthResultDialog setStatus(EStatus status) {
    if (status == EStatus.SUCCESS) {
      mBinding.ivLogo.setImageResource(R.mipmap.ic_auth_yes);
    } else if (status == EStatus.IN_PROGRESS) {
      mBinding.ivLogo.setImageResource(R.mipmap.ic_auth_audit);
    } else if (status == EStatus.REJECTED) {
      mBinding.ivLogo.setImageResource(R.mipmap.ic_auth_no);
    }
    return this;
  }
}
