package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;

/**
 * Holds the close button, the button container and the RecyclerView of
 * common_layout_dialog_destiny.
 */
public abstract class CommonLayoutDialogDestinyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RecyclerView rvDestinies;

  /**
   * The fields are final and assigned once here. Callers must pass the views in this parameter
   * order.
   */
  protected CommonLayoutDialogDestinyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RelativeLayout rlBtn, RecyclerView rvDestinies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlBtn = rlBtn;
    this.rvDestinies = rvDestinies;
  }

  @NonNull
  public static CommonLayoutDialogDestinyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_dialog_destiny, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutDialogDestinyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutDialogDestinyBinding>inflateInternal(inflater, R.layout.common_layout_dialog_destiny, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutDialogDestinyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, so the layout_ attributes on the XML root are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_dialog_destiny, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutDialogDestinyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutDialogDestinyBinding>inflateInternal(inflater, R.layout.common_layout_dialog_destiny, null, false, component);
  }

  public static CommonLayoutDialogDestinyBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one.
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
  public static CommonLayoutDialogDestinyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from common_layout_dialog_destiny.
    return (CommonLayoutDialogDestinyBinding)bind(component, view, R.layout.common_layout_dialog_destiny);
  }
}
