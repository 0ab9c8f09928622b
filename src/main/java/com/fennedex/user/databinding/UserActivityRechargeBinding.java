package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.common.ui.layout.PaymentSelectorView;
import com.fennedex.user.R;

/**
 * Typed view holder for the user_activity_recharge layout. Each public field is a view from that
 * layout that has an id, except title, which is the binding of an included layout.
 */
public abstract class UserActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final PaymentSelectorView paymentSelector;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCoinsRetain;

  @NonNull
  public final Button tvPayBtn;

  @NonNull
  public final TextView tvPayTips;

  /**
   * Subclasses must pass the views in this parameter order, not in the order of their slots in the
   * bindings array. _localFieldCount is the number of observed fields, which here is the included
   * title.
   */
  protected UserActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentSelectorView paymentSelector, RecyclerView rvRecharge, CommonTitleBinding title,
      TextView tvCoinsRetain, Button tvPayBtn, TextView tvPayTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentSelector = paymentSelector;
    this.rvRecharge = rvRecharge;
    this.title = title;
    this.tvCoinsRetain = tvCoinsRetain;
    this.tvPayBtn = tvPayBtn;
    this.tvPayTips = tvPayTips;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated tree is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static UserActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_recharge, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityRechargeBinding>inflateInternal(inflater, R.layout.user_activity_recharge, root, attachToRoot, component);
  }

  /**
   * The result is not attached to any parent, so the caller must add getRoot() itself, for example
   * through setContentView.
   */
  @NonNull
  public static UserActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_recharge, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityRechargeBinding>inflateInternal(inflater, R.layout.user_activity_recharge, null, false, component);
  }

  /**
   * The two-argument overload casts its result to this type, so the view's root must have been
   * inflated from user_activity_recharge.
   */
  public static UserActivityRechargeBinding bind(@NonNull View view) {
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
  public static UserActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityRechargeBinding)bind(component, view, R.layout.user_activity_recharge);
  }
}
