package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.ui.layout.PaymentSelectorView;

/**
 * Holds one final field for each view with an id in common_dialog_quick_recharge. Names follow
 * ids, not types: tvPayBtn is a Button. Arguments come in field-name order.
 */
public abstract class CommonDialogQuickRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PaymentSelectorView paymentSelector;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvCoinsRetain;

  @NonNull
  public final Button tvPayBtn;

  /**
   * _localFieldCount counts observed fields; the implementation passes 0.
   */
  protected CommonDialogQuickRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, PaymentSelectorView paymentSelector,
      RecyclerView rvRecharge, TextView tvCoinsRetain, Button tvPayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.paymentSelector = paymentSelector;
    this.rvRecharge = rvRecharge;
    this.tvCoinsRetain = tvCoinsRetain;
    this.tvPayBtn = tvPayBtn;
  }

  @NonNull
  public static CommonDialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_dialog_quick_recharge, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonDialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<CommonDialogQuickRechargeBinding>inflateInternal(inflater, R.layout.common_dialog_quick_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root element's layout_ attributes have no
    // parent to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_dialog_quick_recharge, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonDialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogQuickRechargeBinding>inflateInternal(inflater, R.layout.common_dialog_quick_recharge, null, false, component);
  }

  public static CommonDialogQuickRechargeBinding bind(@NonNull View view) {
    // The view must be the root of a common_dialog_quick_recharge layout inflated with data
    // binding.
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
  public static CommonDialogQuickRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this class's implementation.
    return (CommonDialogQuickRechargeBinding)bind(component, view, R.layout.common_dialog_quick_recharge);
  }
}
