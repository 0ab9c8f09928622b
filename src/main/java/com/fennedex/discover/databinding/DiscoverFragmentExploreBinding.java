/*
 * Gives typed access to the views of the discover_fragment_explore layout: an ImageView, a
 * pull-to-refresh container and a RecyclerView. Static factories either inflate the layout,
 * optionally into a parent, or wrap an existing view. All of them meet in the two deprecated
 * overloads, which pass the layout id and a binding component to ViewDataBinding. The
 * non-deprecated forms supply DataBindingUtil.getDefaultComponent() as that component.
 */
package com.fennedex.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.discover.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DiscoverFragmentExploreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommendView;

  /**
   * The subclass must pass the views in this order: ivPush first, then refreshLayout, then
   * rvRecommendView, whatever order their indices take in its id table.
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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree becomes a child of root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DiscoverFragmentExploreBinding>inflateInternal(inflater, R.layout.discover_fragment_explore, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverFragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root to a container.
    return ViewDataBinding.<DiscoverFragmentExploreBinding>inflateInternal(inflater, R.layout.discover_fragment_explore, null, false, component);
  }

  public static DiscoverFragmentExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a discover_fragment_explore tree; a view from another layout makes
    // this cast fail.
    return (DiscoverFragmentExploreBinding)bind(component, view, R.layout.discover_fragment_explore);
  }
}
