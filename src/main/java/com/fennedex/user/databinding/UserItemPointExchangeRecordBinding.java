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

/**
 * Holds the icon and three text views of R.layout.user_item_point_exchange_record. Each is
 * assigned once, in the constructor.
 */
public abstract class UserItemPointExchangeRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments fill fields by position: ivIcon, tvAmount, tvName, tvTime. A subclass must cast and
   * pass them in that order.
   */
  protected UserItemPointExchangeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvAmount, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Uses the default binding component. The view is attached to root only when attachToRoot is
   * true; otherwise root just gives layout params.
   */
  @NonNull
  public static UserItemPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_point_exchange_record, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserItemPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id and the type argument must name the same layout, or the result will not be
    // this type.
    return ViewDataBinding.<UserItemPointExchangeRecordBinding>inflateInternal(inflater, R.layout.user_item_point_exchange_record, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static UserItemPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_point_exchange_record, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserItemPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserItemPointExchangeRecordBinding>inflateInternal(inflater, R.layout.user_item_point_exchange_record, null, false, component);
  }

  /**
   * view must be the root of an inflated user_item_point_exchange_record layout.
   */
  public static UserItemPointExchangeRecordBinding bind(@NonNull View view) {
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
  public static UserItemPointExchangeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast fails if the binding found for view belongs to another layout.
    return (UserItemPointExchangeRecordBinding)bind(component, view, R.layout.user_item_point_exchange_record);
  }
}
