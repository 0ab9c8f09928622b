package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;

/**
 * Exposes the four id-bearing views of user_dialog_invite_guide. The Impl subclass assigns them
 * once, and they never change.
 */
public abstract class UserDialogInviteGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTips;

  /**
   * Views arrive in field order: ivClose, tvBtn, tvDesc, tvTips. _localFieldCount counts observed
   * fields.
   */
  protected UserDialogInviteGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvBtn, TextView tvDesc, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTips = tvTips;
  }

  @NonNull
  public static UserDialogInviteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_dialog_invite_guide, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserDialogInviteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when the tree is not attached to it.
    return ViewDataBinding.<UserDialogInviteGuideBinding>inflateInternal(inflater, R.layout.user_dialog_invite_guide, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogInviteGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_dialog_invite_guide, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserDialogInviteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout attributes unresolved.
    return ViewDataBinding.<UserDialogInviteGuideBinding>inflateInternal(inflater, R.layout.user_dialog_invite_guide, null, false, component);
  }

  /**
   * view must be the root of an inflated user_dialog_invite_guide.
   */
  public static UserDialogInviteGuideBinding bind(@NonNull View view) {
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
  public static UserDialogInviteGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this layout before the cast.
    return (UserDialogInviteGuideBinding)bind(component, view, R.layout.user_dialog_invite_guide);
  }
}
