/*
 * Binds the common_auth_result_dialog layout and exposes its logo image and its title, description
 * and OK TextViews as fields. It holds no data variables. The inflate overloads create the view
 * tree and its binding together, and bind wraps a view already inflated from that layout. Each
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one.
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

import com.fennedex.android.common.R;

public abstract class CommonAuthResultDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the order logo, description, OK, title. The concrete binding must pass its
   * slots in this same order.
   */
  protected CommonAuthResultDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, TextView tvDes, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvDes = tvDes;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonAuthResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAuthResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonAuthResultDialogBinding>inflateInternal(inflater, R.layout.common_auth_result_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommonAuthResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAuthResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<CommonAuthResultDialogBinding>inflateInternal(inflater, R.layout.common_auth_result_dialog, null, false, component);
  }

  public static CommonAuthResultDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonAuthResultDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the auth result layout id through the base class,
    // then casts it to this type.
    return (CommonAuthResultDialogBinding)bind(component, view, R.layout.common_auth_result_dialog);
  }
}
