package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;

/**
 * Holds the five views of the sign-in dialog that carry ids. Each is set once in the constructor
 * and is never null.
 */
public abstract class CommonLayoutDialogSignIn30Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSignConfig;

  @NonNull
  public final Button tvSignBtn;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order of the field names, which differs from the slot order
   * the Impl reads them in.
   */
  protected CommonLayoutDialogSignIn30Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RecyclerView rvSignConfig, Button tvSignBtn,
      TextView tvSubtitle, TextView tvTitle) {
    // The Impl passes 0 for _localFieldCount because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvSignConfig = rvSignConfig;
    this.tvSignBtn = tvSignBtn;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonLayoutDialogSignIn30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_dialog_sign_in_30, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutDialogSignIn30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument holds only because this layout id makes inflateInternal build this binding
    // class.
    return ViewDataBinding.<CommonLayoutDialogSignIn30Binding>inflateInternal(inflater, R.layout.common_layout_dialog_sign_in_30, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutDialogSignIn30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_dialog_sign_in_30, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutDialogSignIn30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not resolved and the view is not attached.
    return ViewDataBinding.<CommonLayoutDialogSignIn30Binding>inflateInternal(inflater, R.layout.common_layout_dialog_sign_in_30, null, false, component);
  }

  /**
   * The view must be the root of a common_layout_dialog_sign_in_30 inflation.
   */
  public static CommonLayoutDialogSignIn30Binding bind(@NonNull View view) {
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
  public static CommonLayoutDialogSignIn30Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the layout id chooses this binding type.
    return (CommonLayoutDialogSignIn30Binding)bind(component, view, R.layout.common_layout_dialog_sign_in_30);
  }
}
