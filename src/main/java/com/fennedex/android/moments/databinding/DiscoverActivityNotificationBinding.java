/*
 * Abstract binding for the discover_activity_notification layout that exposes its back icon, title
 * bar, title text, refresh layout and list as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads go through
 * ViewDataBinding.bind. A subclass such as DiscoverActivityNotificationBindingImpl supplies the
 * located views. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennedex.android.moments.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.moments.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DiscoverActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout notificationTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in the views already located in the inflated hierarchy; _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  protected DiscoverActivityNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RelativeLayout notificationTitle,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.notificationTitle = notificationTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DiscoverActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; root may be null, in which case
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverActivityNotificationBinding>inflateInternal(inflater, R.layout.discover_activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches, because the overload below passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverActivityNotificationBinding>inflateInternal(inflater, R.layout.discover_activity_notification, null, false, component);
  }

  public static DiscoverActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DiscoverActivityNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a discover_activity_notification hierarchy, because the cast
    // assumes bind returns this binding type for that layout.
    return (DiscoverActivityNotificationBinding)bind(component, view, R.layout.discover_activity_notification);
  }
}
