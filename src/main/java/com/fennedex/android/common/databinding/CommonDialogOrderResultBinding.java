package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;
import com.fennedex.android.common.ui.layout.OrderResultView;

/**
 * Holds the two id'd views of common_dialog_order_result as final fields, set once. Arguments
 * follow field-name order, so tvClose comes before vOrderResult whatever their layout order.
 */
public abstract class CommonDialogOrderResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final OrderResultView vOrderResult;

  /**
   * _localFieldCount counts observed fields; the implementation passes 0.
   */
  protected CommonDialogOrderResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvClose, OrderResultView vOrderResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.vOrderResult = vOrderResult;
  }

  @NonNull
  public static CommonDialogOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_dialog_order_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonDialogOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the result is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<CommonDialogOrderResultBinding>inflateInternal(inflater, R.layout.common_dialog_order_result, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root element's layout_ attributes have no
    // parent to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_dialog_order_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonDialogOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogOrderResultBinding>inflateInternal(inflater, R.layout.common_dialog_order_result, null, false, component);
  }

  public static CommonDialogOrderResultBinding bind(@NonNull View view) {
    // The view must be the root of a common_dialog_order_result layout inflated with data binding.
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
  public static CommonDialogOrderResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this class's implementation.
    return (CommonDialogOrderResultBinding)bind(component, view, R.layout.common_dialog_order_result);
  }
}
