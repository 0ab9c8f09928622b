/*
 * Gives typed access to the views of the discover_fragment_discover layout: two ConstraintLayouts,
 * a TabLayout and a ViewPager. The static inflate overloads create the view tree from the layout
 * id, and the bind overloads wrap a tree that already exists. Each overload without a component
 * argument forwards to its deprecated twin, passing DataBindingUtil.getDefaultComponent(). The
 * deprecated twin hands the layout id to ViewDataBinding, which builds the registered concrete
 * subclass.
 */
package com.fennedex.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennedex.discover.R;

public abstract class DiscoverFragmentDiscoverBinding extends ViewDataBinding {
  /**
   * Filled with the layout's root view by the concrete subclass. The separate constraintLayout
   * field holds a different view found further down the tree.
   */
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpHomeContent;

  /**
   * The subclass passes the four views in this exact order, so any change to the parameter list
   * must be matched at its super call.
   */
  protected DiscoverFragmentDiscoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContentView, ConstraintLayout constraintLayout,
      TabLayout tabLayout, ViewPager vpHomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentView = clContentView;
    this.constraintLayout = constraintLayout;
    this.tabLayout = tabLayout;
    this.vpHomeContent = vpHomeContent;
  }

  @NonNull
  public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters, and the caller adds the view itself.
    return ViewDataBinding.<DiscoverFragmentDiscoverBinding>inflateInternal(inflater, R.layout.discover_fragment_discover, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the returned root has no layout parameters from a container until
    // the caller attaches it.
    return ViewDataBinding.<DiscoverFragmentDiscoverBinding>inflateInternal(inflater, R.layout.discover_fragment_discover, null, false, component);
  }

  public static DiscoverFragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentDiscoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from discover_fragment_discover; the cast assumes the binding
    // found for that layout id is this type.
    return (DiscoverFragmentDiscoverBinding)bind(component, view, R.layout.discover_fragment_discover);
  }
}
