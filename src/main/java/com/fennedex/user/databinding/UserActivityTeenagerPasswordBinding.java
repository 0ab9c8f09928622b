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
 * Typed view holder for user_activity_teenager_password. All seven fields are views with ids, and
 * none comes from an included layout.
 */
public abstract class UserActivityTeenagerPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvForgetHint;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TeenagerVerifyCodeView vVerifyCode;

  /**
   * Subclasses must pass views in exactly this order. Five of them are TextView, so a swapped
   * argument still compiles but exposes the wrong view under the field name.
   */
  protected UserActivityTeenagerPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView tvButton, TextView tvForgetHint,
      TextView tvPasswordHint, TextView tvTitle, TextView tvUid,
      TeenagerVerifyCodeView vVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvButton = tvButton;
    this.tvForgetHint = tvForgetHint;
    this.tvPasswordHint = tvPasswordHint;
    this.tvTitle = tvTitle;
    this.tvUid = tvUid;
    this.vVerifyCode = vVerifyCode;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static UserActivityTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_teenager_password, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityTeenagerPasswordBinding>inflateInternal(inflater, R.layout.user_activity_teenager_password, root, attachToRoot, component);
  }

  /**
   * Nothing is attached, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static UserActivityTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_teenager_password, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityTeenagerPasswordBinding>inflateInternal(inflater, R.layout.user_activity_teenager_password, null, false, component);
  }

  /**
   * The view must come from user_activity_teenager_password, because the two-argument overload
   * casts the result to this type.
   */
  public static UserActivityTeenagerPasswordBinding bind(@NonNull View view) {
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
  public static UserActivityTeenagerPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityTeenagerPasswordBinding)bind(component, view, R.layout.user_activity_teenager_password);
  }
}
