package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;
import com.fennedex.user.view.TeenagerVerifyCodeView;

/**
 * Typed view holder for user_activity_teenager_confirm_password. Every field is a view with an id,
 * and there is no included layout.
 */
public abstract class UserActivityTeenagerConfirmPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TeenagerVerifyCodeView vVerifyCode;

  /**
   * Views arrive in this parameter order. tvButton, tvTitle and tvUid are all TextView, so a
   * swapped argument still compiles but binds the wrong view.
   */
  protected UserActivityTeenagerConfirmPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView tvButton, TextView tvTitle, TextView tvUid,
      TeenagerVerifyCodeView vVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvButton = tvButton;
    this.tvTitle = tvTitle;
    this.tvUid = tvUid;
    this.vVerifyCode = vVerifyCode;
  }

  /**
   * With attachToRoot true the tree is added to root. With false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static UserActivityTeenagerConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_teenager_confirm_password, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityTeenagerConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityTeenagerConfirmPasswordBinding>inflateInternal(inflater, R.layout.user_activity_teenager_confirm_password, root, attachToRoot, component);
  }

  /**
   * Leaves the root detached, so the caller must place getRoot() in a parent.
   */
  @NonNull
  public static UserActivityTeenagerConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_teenager_confirm_password, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityTeenagerConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityTeenagerConfirmPasswordBinding>inflateInternal(inflater, R.layout.user_activity_teenager_confirm_password, null, false, component);
  }

  /**
   * Valid only for a view inflated from user_activity_teenager_confirm_password, because the
   * two-argument overload casts the result to this type.
   */
  public static UserActivityTeenagerConfirmPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UserActivityTeenagerConfirmPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityTeenagerConfirmPasswordBinding)bind(component, view, R.layout.user_activity_teenager_confirm_password);
  }
}
