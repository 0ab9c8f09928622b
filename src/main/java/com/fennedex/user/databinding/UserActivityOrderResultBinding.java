/*
 * Declares the binding type for the order result screen. It holds three fixed references: the
 * included title binding, the completion TextView and the OrderResultView. Static factories serve
 * user_activity_order_result. The short overloads supply DataBindingUtil's default component, and
 * the inflate overloads differ only in whether a parent is used and attached.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.common.ui.layout.OrderResultView;
import com.fennedex.user.R;

public abstract class UserActivityOrderResultBinding extends ViewDataBinding {
  /**
   * A binding for the included common title layout; its views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding orderResultTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final OrderResultView vOrderResult;

  /**
   * Called only by subclasses. The references are set once, and the local field count goes to
   * ViewDataBinding.
   */
  protected UserActivityOrderResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding orderResultTitle, TextView tvComplete,
      OrderResultView vOrderResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderResultTitle = orderResultTitle;
    this.tvComplete = tvComplete;
    this.vOrderResult = vOrderResult;
  }

  /**
   * The parent, which may be null, gives layout parameters; the root is attached to it only when
   * attachToParent is true.
   */
  @NonNull
  public static UserActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UserActivityOrderResultBinding>inflateInternal(inflater, R.layout.user_activity_order_result, parent, attachToParent, component);
  }

  @NonNull
  public static UserActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used and nothing is attached, so the root has no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static UserActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityOrderResultBinding>inflateInternal(inflater, R.layout.user_activity_order_result, null, false, component);
  }

  /**
   * The view must be the root of user_activity_order_result, since the binding is looked up by
   * that layout id.
   */
  @NonNull
  public static UserActivityOrderResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityOrderResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserActivityOrderResultBinding)bind(component, view, R.layout.user_activity_order_result);
  }
}
