/*
 * Declares the binding for the explore tab of the discover page, with typed references to a push
 * image, a SmartRefreshLayout and the recommendation RecyclerView. It has no bindable variables.
 * The inflate and bind overloads resolve DataBindingUtil's default component when none is given,
 * then route to the Object-typed overloads, which call ViewDataBinding with
 * R.layout.discover_fragment_explore.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.moments.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <p>发现页面推荐tab</p>
 */
public abstract class DiscoverFragmentExploreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommendView;

  /**
   * The concrete subclass passes slots 3, 1 and 2 of its mapped array as ivPush, refreshLayout and
   * rvRecommendView, in that order.
   */
  protected DiscoverFragmentExploreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPush, SmartRefreshLayout refreshLayout,
      RecyclerView rvRecommendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPush = ivPush;
    this.refreshLayout = refreshLayout;
    this.rvRecommendView = rvRecommendView;
  }

  @NonNull
  public static DiscoverFragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   * inflater, com.fennedex.android.moments.R.layout.discover_fragment_explore, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverFragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding of a freshly inflated layout. When attachToRoot is true, the layout is
    // also added to root.
    return (DiscoverFragmentExploreBinding)ViewDataBinding.<DiscoverFragmentExploreBinding>inflateInternal(inflater, R.layout.discover_fragment_explore, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverFragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   * inflater, com.fennedex.android.moments.R.layout.discover_fragment_explore, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverFragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached with a null parent, so the caller is responsible for adding the root view
    // to a container.
    return (DiscoverFragmentExploreBinding)ViewDataBinding.<DiscoverFragmentExploreBinding>inflateInternal(inflater, R.layout.discover_fragment_explore, null, false, component);
  }

  public static DiscoverFragmentExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DiscoverFragmentExploreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view from this layout instead of inflating a new one.
    return (DiscoverFragmentExploreBinding)bind(component, view, R.layout.discover_fragment_explore);
  }
}
