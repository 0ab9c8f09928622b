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
 * Holds the id-bearing views of user_dialog_rich_charm. vBg is typed as a plain View, so only View
 * methods are available on it without a cast.
 */
public abstract class UserDialogRichCharmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBgLevel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueDesc;

  @NonNull
  public final View vBg;

  /**
   * The nine views arrive in field order and are assigned exactly once. _localFieldCount counts
   * observed local fields.
   */
  protected UserDialogRichCharmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivBgLevel, ImageView ivClose, TextView tvLevel,
      TextView tvLevelDesc, TextView tvLevelName, TextView tvValue, TextView tvValueDesc,
      View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBgLevel = ivBgLevel;
    this.ivClose = ivClose;
    this.tvLevel = tvLevel;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelName = tvLevelName;
    this.tvValue = tvValue;
    this.tvValueDesc = tvValueDesc;
    this.vBg = vBg;
  }

  @NonNull
  public static UserDialogRichCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_dialog_rich_charm, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserDialogRichCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, root still provides the layout parameters for the inflated
    // root view.
    return ViewDataBinding.<UserDialogRichCharmBinding>inflateInternal(inflater, R.layout.user_dialog_rich_charm, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogRichCharmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_dialog_rich_charm, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserDialogRichCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout attributes are not resolved against any container.
    return ViewDataBinding.<UserDialogRichCharmBinding>inflateInternal(inflater, R.layout.user_dialog_rich_charm, null, false, component);
  }

  /**
   * view must be the root view of an inflated user_dialog_rich_charm.
   */
  public static UserDialogRichCharmBinding bind(@NonNull View view) {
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
  public static UserDialogRichCharmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the cast to user_dialog_rich_charm, so a view from another layout does
    // not yield this type.
    return (UserDialogRichCharmBinding)bind(component, view, R.layout.user_dialog_rich_charm);
  }
}
