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

import com.fennedex.user.R;

/**
 * Binding for user_vip_benefit_info_item, with four view fields that are final, non-null and set
 * once by the constructor.
 */
public abstract class UserVipBenefitInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected UserVipBenefitInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlContainer, TextView tvContent, TextView tvTitle) {
    // super() must run before the fields are assigned, so the base class holds the root and
    // component first.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlContainer = rlContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UserVipBenefitInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_vip_benefit_info_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserVipBenefitInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root gives layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<UserVipBenefitInfoItemBinding>inflateInternal(inflater, R.layout.user_vip_benefit_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserVipBenefitInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_vip_benefit_info_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserVipBenefitInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is unattached and the root element's layout params
    // are not resolved.
    return ViewDataBinding.<UserVipBenefitInfoItemBinding>inflateInternal(inflater, R.layout.user_vip_benefit_info_item, null, false, component);
  }

  public static UserVipBenefitInfoItemBinding bind(@NonNull View view) {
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
  public static UserVipBenefitInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of user_vip_benefit_info_item.
    return (UserVipBenefitInfoItemBinding)bind(component, view, R.layout.user_vip_benefit_info_item);
  }
}
