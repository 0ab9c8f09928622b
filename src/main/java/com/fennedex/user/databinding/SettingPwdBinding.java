/*
 * Gives typed access to the views of the activity_setting_pwd layout (a password field, an
 * included common title binding and three text views) and to the SettingPwdViewModel the screen
 * shows. All of the static inflate and bind methods end in ViewDataBinding with
 * R.layout.activity_setting_pwd. The overloads that take no component pass DataBindingUtil's
 * default component. setViewModel is left abstract; SettingPwdBindingImpl stores the model in
 * mViewModel and schedules a rebind.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.common.ui.widget.ClearableEditTextWithIcon;
import com.fennedex.user.R;
import com.fennedex.user.mvvm.viewmodel.SettingPwdViewModel;

public abstract class SettingPwdBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditTextWithIcon editPwd;

  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setViewModel, which also marks it dirty and notifies BR.viewModel.
   * SettingPwdBindingImpl reads it when it binds and when it copies typed text back.
   */
  @Bindable
  protected SettingPwdViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; SettingPwdBindingImpl
   * passes 2. The view fields are final, so they always refer to the views of the layout this
   * binding was built from.
   */
  protected SettingPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditTextWithIcon editPwd, CommonTitleBinding includeTitle, TextView tvLogin, TextView tvPhone,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPwd = editPwd;
    this.includeTitle = includeTitle;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SettingPwdViewModel viewModel);

  @Nullable
  public SettingPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingPwdBinding>inflateInternal(inflater, R.layout.activity_setting_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static SettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is returned detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<SettingPwdBinding>inflateInternal(inflater, R.layout.activity_setting_pwd, null, false, component);
  }

  public static SettingPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_setting_pwd layout for the cast to this type
    // to hold.
    return (SettingPwdBinding)bind(component, view, R.layout.activity_setting_pwd);
  }
}
