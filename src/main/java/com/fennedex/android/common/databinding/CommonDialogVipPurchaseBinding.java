package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.ui.layout.PaymentSelectorView;
import com.youth.banner.Banner;

/**
 * Holds one final field for each view with an id in common_dialog_vip_purchase, set once in the
 * constructor. Arguments come in field-name order, benefitsBanner to tvBuy, not layout order.
 */
public abstract class CommonDialogVipPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final Banner benefitsBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PaymentSelectorView paymentSelector;

  @NonNull
  public final RecyclerView rvVipSkus;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBuy;

  /**
   * _localFieldCount counts observed fields. Banner and PaymentSelectorView must be on the class
   * path, or the casts fail.
   */
  protected CommonDialogVipPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner benefitsBanner, ImageView ivClose,
      PaymentSelectorView paymentSelector, RecyclerView rvVipSkus, TextView tvAgreement,
      TextView tvBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsBanner = benefitsBanner;
    this.ivClose = ivClose;
    this.paymentSelector = paymentSelector;
    this.rvVipSkus = rvVipSkus;
    this.tvAgreement = tvAgreement;
    this.tvBuy = tvBuy;
  }

  @NonNull
  public static CommonDialogVipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_dialog_vip_purchase, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonDialogVipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<CommonDialogVipPurchaseBinding>inflateInternal(inflater, R.layout.common_dialog_vip_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogVipPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root element's layout_ attributes have no
    // parent to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_dialog_vip_purchase, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonDialogVipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogVipPurchaseBinding>inflateInternal(inflater, R.layout.common_dialog_vip_purchase, null, false, component);
  }

  public static CommonDialogVipPurchaseBinding bind(@NonNull View view) {
    // The view must be the root of a common_dialog_vip_purchase layout inflated with data binding.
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
  public static CommonDialogVipPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this class's implementation.
    return (CommonDialogVipPurchaseBinding)bind(component, view, R.layout.common_dialog_vip_purchase);
  }
}
