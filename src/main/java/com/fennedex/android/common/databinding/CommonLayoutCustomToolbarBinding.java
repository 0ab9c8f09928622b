package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

/**
 * Holds the six id'd views of common_layout_custom_toolbar. toolbarContainer is a FrameLayout
 * inside a LinearLayout root.
 */
public abstract class CommonLayoutCustomToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Three ImageViews arrive in a row. Callers must pass back, more and vip in that order, because
   * the compiler cannot tell them apart.
   */
  protected CommonLayoutCustomToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivMore, ImageView ivVip,
      FrameLayout toolbarContainer, TextView tvTitle, TextView tvTitleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivVip = ivVip;
    this.toolbarContainer = toolbarContainer;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
  }

  @NonNull
  public static CommonLayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_custom_toolbar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutCustomToolbarBinding>inflateInternal(inflater, R.layout.common_layout_custom_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and its XML layout_ attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_custom_toolbar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutCustomToolbarBinding>inflateInternal(inflater, R.layout.common_layout_custom_toolbar, null, false, component);
  }

  public static CommonLayoutCustomToolbarBinding bind(@NonNull View view) {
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
  public static CommonLayoutCustomToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from common_layout_custom_toolbar.
    return (CommonLayoutCustomToolbarBinding)bind(component, view, R.layout.common_layout_custom_toolbar);
  }
}
