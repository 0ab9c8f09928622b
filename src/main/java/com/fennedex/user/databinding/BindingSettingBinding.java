package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

/**
 * Typed view holder for R.layout.activity_binding_setting. It exposes the title include and twelve
 * views, each of which is non-null once the binding is built.
 */
public abstract class BindingSettingBinding extends ViewDataBinding {
  /**
   * This is the binding of the included common_title layout rather than a view. It has its own
   * dirty flags and its own lifecycle owner.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final ImageView ivInviterAvatar;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlInviterCode;

  @NonNull
  public final RelativeLayout rlMobile;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvAlipayContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInviterRight;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvWx;

  /**
   * The parameters follow field order, which is alphabetical here, not the order of the views in
   * the layout. Adding a view means inserting it in both this signature and the concrete class's
   * call at the same position. The concrete class passes 1 for _localFieldCount.
   */
  protected BindingSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, ImageView ivInviterAvatar, RelativeLayout rlAlipay,
      RelativeLayout rlInviterCode, RelativeLayout rlMobile, RelativeLayout rlPwd,
      RelativeLayout rlWx, TextView tvAlipayContent, TextView tvCancel, TextView tvInviterRight,
      TextView tvMobile, TextView tvPwd, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivInviterAvatar = ivInviterAvatar;
    this.rlAlipay = rlAlipay;
    this.rlInviterCode = rlInviterCode;
    this.rlMobile = rlMobile;
    this.rlPwd = rlPwd;
    this.rlWx = rlWx;
    this.tvAlipayContent = tvAlipayContent;
    this.tvCancel = tvCancel;
    this.tvInviterRight = tvInviterRight;
    this.tvMobile = tvMobile;
    this.tvPwd = tvPwd;
    this.tvWx = tvWx;
  }

  @NonNull
  public static BindingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set, and the overload below accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_binding_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BindingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindingSettingBinding>inflateInternal(inflater, R.layout.activity_binding_setting, root, attachToRoot, component);
  }

  @NonNull
  public static BindingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_binding_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BindingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root's layout_ attributes are not
    // applied until it is attached.
    return ViewDataBinding.<BindingSettingBinding>inflateInternal(inflater, R.layout.activity_binding_setting, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_binding_setting layout. Otherwise the
   * binding returned is of another type.
   */
  public static BindingSettingBinding bind(@NonNull View view) {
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
  public static BindingSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindingSettingBinding)bind(component, view, R.layout.activity_binding_setting);
  }
}
