package com.fennedex.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.discover.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the discover_activity_user_trends layout. The view fields are set once in the
 * constructor and are never null, and the layout has no variables.
 */
public abstract class DiscoverActivityUserTrendsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPush;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTrendsView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments must come in the same order as the fields they fill.
   */
  protected DiscoverActivityUserTrendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPush, LinearLayout emptyView, ImageView ivBack,
      SmartRefreshLayout refreshLayout, RecyclerView rvTrendsView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPush = btnPush;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvTrendsView = rvTrendsView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DiscoverActivityUserTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default binding component, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discover_activity_user_trends, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityUserTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params for the root view.
    return ViewDataBinding.<DiscoverActivityUserTrendsBinding>inflateInternal(inflater, R.layout.discover_activity_user_trends, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverActivityUserTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discover_activity_user_trends, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityUserTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout params are made from the root view's layout_ attributes until it
    // is added somewhere.
    return ViewDataBinding.<DiscoverActivityUserTrendsBinding>inflateInternal(inflater, R.layout.discover_activity_user_trends, null, false, component);
  }

  /**
   * The view must be the root of an inflated discover_activity_user_trends layout.
   */
  public static DiscoverActivityUserTrendsBinding bind(@NonNull View view) {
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
  public static DiscoverActivityUserTrendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiscoverActivityUserTrendsBinding)bind(component, view, R.layout.discover_activity_user_trends);
  }
}
