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

/**
 * Holds the close icon and confirm button of the notification guide dialog. Both are set once in
 * the constructor and are never null.
 */
public abstract class CommonLayoutDialogNotificationGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirmBtn;

  /**
   * The Impl passes 0 for _localFieldCount because the layout observes no fields.
   */
  protected CommonLayoutDialogNotificationGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvConfirmBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirmBtn = tvConfirmBtn;
  }

  @NonNull
  public static CommonLayoutDialogNotificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component from DataBindingUtil. attachToRoot has an effect only when
    // root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_dialog_notification_guide, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutDialogNotificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for the layout id it is given, so the type argument is
    // right only for this layout.
    return ViewDataBinding.<CommonLayoutDialogNotificationGuideBinding>inflateInternal(inflater, R.layout.common_layout_dialog_notification_guide, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutDialogNotificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_dialog_notification_guide, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutDialogNotificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so layout_ attributes on the root are not applied
    // until the caller adds it to one.
    return ViewDataBinding.<CommonLayoutDialogNotificationGuideBinding>inflateInternal(inflater, R.layout.common_layout_dialog_notification_guide, null, false, component);
  }

  /**
   * Expects the root view of a common_layout_dialog_notification_guide inflation.
   */
  public static CommonLayoutDialogNotificationGuideBinding bind(@NonNull View view) {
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
  public static CommonLayoutDialogNotificationGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id chooses this binding type.
    return (CommonLayoutDialogNotificationGuideBinding)bind(component, view, R.layout.common_layout_dialog_notification_guide);
  }
}
