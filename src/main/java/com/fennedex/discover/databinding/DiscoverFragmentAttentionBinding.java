/*
 * Gives typed access to the views of the discover_fragment_attention layout: a pull-to-refresh
 * container and the RecyclerView inside it. Each static factory either inflates the layout or
 * wraps a view that is already inflated. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which look up the concrete subclass registered for the layout id. Callers
 * then read the two final fields instead of searching the view tree.
 */
package com.fennedex.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.discover.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DiscoverFragmentAttentionBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAttentionView;

  /**
   * Only a concrete subclass calls this, passing views it has already found; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected DiscoverFragmentAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvAttentionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvAttentionView = rvAttentionView;
  }

  @NonNull
  public static DiscoverFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverFragmentAttentionBinding>inflateInternal(inflater, R.layout.discover_fragment_attention, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverFragmentAttentionBinding>inflateInternal(inflater, R.layout.discover_fragment_attention, null, false, component);
  }

  public static DiscoverFragmentAttentionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated discover_fragment_attention layout; otherwise the
    // lookup by layout id cannot produce this type and the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiscoverFragmentAttentionBinding)bind(component, view, R.layout.discover_fragment_attention);
  }
}
