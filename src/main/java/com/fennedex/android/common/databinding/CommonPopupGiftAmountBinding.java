package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;

/**
 * Typed handle for R.layout.common_popup_gift_amount. Its only exposed view is the RecyclerView
 * rvAmount.
 */
public abstract class CommonPopupGiftAmountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAmount;

  /**
   * rvAmount receives bindings slot 1 from the subclass. _localFieldCount is zero because the
   * layout observes no fields.
   */
  protected CommonPopupGiftAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAmount = rvAmount;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is false, root only
   * supplies layout params.
   */
  @NonNull
  public static CommonPopupGiftAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_popup_gift_amount, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonPopupGiftAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonPopupGiftAmountBinding>inflateInternal(inflater, R.layout.common_popup_gift_amount, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned root is detached until the caller adds it.
   */
  @NonNull
  public static CommonPopupGiftAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_popup_gift_amount, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonPopupGiftAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonPopupGiftAmountBinding>inflateInternal(inflater, R.layout.common_popup_gift_amount, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout.
   */
  public static CommonPopupGiftAmountBinding bind(@NonNull View view) {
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
  public static CommonPopupGiftAmountBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonPopupGiftAmountBinding)bind(component, view, R.layout.common_popup_gift_amount);
  }
}
