/*
 * Holds typed references to the five views of common_layout_dialog_sign_in_7, and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Every inflate
 * and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.common_layout_dialog_sign_in_7. The concrete subclass that comes back fills the fields
 * through the protected constructor.
 */
package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;

public abstract class CommonLayoutDialogSignIn7Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSignConfig;

  @NonNull
  public final TextView tvSignBtn;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored once in a final field, so the references stay fixed for the life of the
   * binding; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected CommonLayoutDialogSignIn7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvSignConfig, TextView tvSignBtn, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvSignConfig = rvSignConfig;
    this.tvSignBtn = tvSignBtn;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller must attach the returned root view.
   */
  @NonNull
  public static CommonLayoutDialogSignIn7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is handed straight to inflateInternal along with the layout id.
   */
  @NonNull
  @Deprecated
  public static CommonLayoutDialogSignIn7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutDialogSignIn7Binding>inflateInternal(inflater, R.layout.common_layout_dialog_sign_in_7, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static CommonLayoutDialogSignIn7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutDialogSignIn7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutDialogSignIn7Binding>inflateInternal(inflater, R.layout.common_layout_dialog_sign_in_7, null, false, component);
  }

  /**
   * Wraps a view already inflated from common_layout_dialog_sign_in_7 instead of inflating a new
   * one, using the default binding component.
   */
  public static CommonLayoutDialogSignIn7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayoutDialogSignIn7Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind result is cast to this type before it is returned.
    return (CommonLayoutDialogSignIn7Binding)bind(component, view, R.layout.common_layout_dialog_sign_in_7);
  }
}
