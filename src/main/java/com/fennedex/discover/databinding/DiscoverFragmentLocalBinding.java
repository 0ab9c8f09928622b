/*
 * Gives typed access to the views of the discover_fragment_local layout: a pull-to-refresh
 * container and a RecyclerView. Callers get an instance either by inflating the layout, with or
 * without a parent, or by binding a view that is already inflated. Every overload without a
 * component argument adds DataBindingUtil.getDefaultComponent() and delegates to a deprecated
 * overload. That overload passes the layout id to ViewDataBinding, which creates the concrete
 * subclass.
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

public abstract class DiscoverFragmentLocalBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLocalView;

  /**
   * Reached only from a subclass constructor, after it has found both views in the inflated tree.
   */
  protected DiscoverFragmentLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvLocalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvLocalView = rvLocalView;
  }

  @NonNull
  public static DiscoverFragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view; with true, the view is attached immediately.
    return ViewDataBinding.<DiscoverFragmentLocalBinding>inflateInternal(inflater, R.layout.discover_fragment_local, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverFragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout parameters from a container yet.
    return ViewDataBinding.<DiscoverFragmentLocalBinding>inflateInternal(inflater, R.layout.discover_fragment_local, null, false, component);
  }

  public static DiscoverFragmentLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a discover_fragment_local tree; any other view makes the cast
    // fail.
    return (DiscoverFragmentLocalBinding)bind(component, view, R.layout.discover_fragment_local);
  }
}
