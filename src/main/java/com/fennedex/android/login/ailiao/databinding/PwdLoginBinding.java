/*
 * Typed view holder for the activity_login_mobile_passwd layout. It exposes the password input,
 * the nested title binding and three TextViews as final fields, each set once in the constructor.
 * Its static inflate and bind overloads all reach ViewDataBinding with that layout id, and those
 * without a component argument use DataBindingUtil.getDefaultComponent(). No bindable variables
 * are declared.
 */
package com.fennedex.android.login.ailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.common.ui.widget.ClearableEditTextWithIcon;
import com.fennedex.android.login.ailiao.R;

public abstract class PwdLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditTextWithIcon editPwd;

  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerificationLogin;

  /**
   * Takes views the subclass has already found. _localFieldCount tells the base how many
   * observable slots to keep.
   */
  protected PwdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditTextWithIcon editPwd, CommonTitleBinding includeTitle, TextView tvLogin,
      TextView tvTitle, TextView tvVerificationLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPwd = editPwd;
    this.includeTitle = includeTitle;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
    this.tvVerificationLogin = tvVerificationLogin;
  }

  @NonNull
  public static PwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params, and the caller must add the returned
    // root view itself.
    return ViewDataBinding.<PwdLoginBinding>inflateInternal(inflater, R.layout.activity_login_mobile_passwd, root, attachToRoot, component);
  }

  @NonNull
  public static PwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so no container layout params apply.
    return ViewDataBinding.<PwdLoginBinding>inflateInternal(inflater, R.layout.activity_login_mobile_passwd, null, false, component);
  }

  public static PwdLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PwdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from activity_login_mobile_passwd. The cast only holds for a
    // view of that layout.
    return (PwdLoginBinding)bind(component, view, R.layout.activity_login_mobile_passwd);
  }
}
