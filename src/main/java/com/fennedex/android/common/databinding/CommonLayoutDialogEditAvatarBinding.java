package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

/**
 * Holds the views of the edit avatar dialog that carry ids. Each field is set once in the
 * constructor and is never null.
 */
public abstract class CommonLayoutDialogEditAvatarBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAvatar;

  @NonNull
  public final ImageView ivClose;

  /**
   * The Impl passes 0 for _localFieldCount because the layout watches no observable fields.
   */
  protected CommonLayoutDialogEditAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editAvatar, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAvatar = editAvatar;
    this.ivClose = ivClose;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was set.
   */
  @NonNull
  public static CommonLayoutDialogEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_dialog_edit_avatar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutDialogEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class is built, so the type argument holds only for
    // common_layout_dialog_edit_avatar.
    return ViewDataBinding.<CommonLayoutDialogEditAvatarBinding>inflateInternal(inflater, R.layout.common_layout_dialog_edit_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutDialogEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_dialog_edit_avatar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutDialogEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not resolved and the view is returned
    // unattached.
    return ViewDataBinding.<CommonLayoutDialogEditAvatarBinding>inflateInternal(inflater, R.layout.common_layout_dialog_edit_avatar, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from common_layout_dialog_edit_avatar.
   */
  public static CommonLayoutDialogEditAvatarBinding bind(@NonNull View view) {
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
  public static CommonLayoutDialogEditAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in selects this binding type.
    return (CommonLayoutDialogEditAvatarBinding)bind(component, view, R.layout.common_layout_dialog_edit_avatar);
  }
}
