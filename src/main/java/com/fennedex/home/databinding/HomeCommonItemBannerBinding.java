package com.fennedex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.home.R;

/**
 * Binding for the banner item layout, exposing its single image view.
 */
public abstract class HomeCommonItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  protected HomeCommonItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static HomeCommonItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the global default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * (When not using DataBinding) if missing in compile time when opening the project in Android
   * Studio. Use the DataBindingComponent or ViewDataBinding version instead.
   *
   */
  @Deprecated
  @NonNull
  public static HomeCommonItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the banner layout with an explicit component, optionally attaching it to root.
    return ViewDataBinding.<HomeCommonItemBannerBinding>inflateInternal(inflater, R.layout.home_common_item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCommonItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with the default component; caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * (When not using DataBinding) if missing in compile time when opening the project in Android
   * Studio. Use the DataBindingComponent or ViewDataBinding version instead.
   *
   */
  @Deprecated
  @NonNull
  public static HomeCommonItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so layout params are not taken from any parent.
    return ViewDataBinding.<HomeCommonItemBannerBinding>inflateInternal(inflater, R.layout.home_common_item_banner, null, false, component);
  }

  public static HomeCommonItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * (When not using DataBinding) if missing in compile time when opening the project in Android
   * Studio. Use the DataBindingComponent or ViewDataBinding version instead.
   *
   */
  @Deprecated
  public static HomeCommonItemBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the layout id checks the view really is this layout.
    return (HomeCommonItemBannerBinding)bind(component, view, R.layout.home_common_item_banner);
  }
}
