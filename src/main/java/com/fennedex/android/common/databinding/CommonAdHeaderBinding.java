/*
 * Binds the common_ad_header layout and exposes its back ImageView as a field. The inflate
 * overloads inflate the layout and return its binding, and bind attaches a binding to a view
 * already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

public abstract class CommonAdHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * The view arrives already found in the inflated layout; the field is final and set only here.
   */
  protected CommonAdHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  @NonNull
  public static CommonAdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonAdHeaderBinding>inflateInternal(inflater, R.layout.common_ad_header, root, attachToRoot, component);
  }

  @NonNull
  public static CommonAdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonAdHeaderBinding>inflateInternal(inflater, R.layout.common_ad_header, null, false, component);
  }

  public static CommonAdHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonAdHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the ad header layout id through the base class,
    // then casts it to this type.
    return (CommonAdHeaderBinding)bind(component, view, R.layout.common_ad_header);
  }
}
