package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;

/**
 * Binding for user_visitors_item. Its eleven view fields are final, non-null and assigned once in
 * the constructor.
 */
public abstract class UserVisitorsItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivNewer;

  @NonNull
  public final ImageView ivRealPerson;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvBtnSuperLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitTimes;

  @NonNull
  public final View vOnlineStatus;

  protected UserVisitorsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clContainer, ImageView ivAvatar, ImageView ivNewer, ImageView ivRealPerson,
      ImageView ivVip, TextView tvBtnSuperLike, TextView tvNickname, TextView tvProfile,
      TextView tvVisitTime, TextView tvVisitTimes, View vOnlineStatus) {
    // super() has to come first, and the base class keeps the root view and binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivAvatar = ivAvatar;
    this.ivNewer = ivNewer;
    this.ivRealPerson = ivRealPerson;
    this.ivVip = ivVip;
    this.tvBtnSuperLike = tvBtnSuperLike;
    this.tvNickname = tvNickname;
    this.tvProfile = tvProfile;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitTimes = tvVisitTimes;
    this.vOnlineStatus = vOnlineStatus;
  }

  @NonNull
  public static UserVisitorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_visitors_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserVisitorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to the root only when attachToRoot is true. Otherwise the root just supplies layout
    // params.
    return ViewDataBinding.<UserVisitorsItemBinding>inflateInternal(inflater, R.layout.user_visitors_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserVisitorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_visitors_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserVisitorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is unattached and its root layout params are left
    // unresolved.
    return ViewDataBinding.<UserVisitorsItemBinding>inflateInternal(inflater, R.layout.user_visitors_item, null, false, component);
  }

  public static UserVisitorsItemBinding bind(@NonNull View view) {
    // Delegates with the default component registered through DataBindingUtil.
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
  public static UserVisitorsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of user_visitors_item.
    return (UserVisitorsItemBinding)bind(component, view, R.layout.user_visitors_item);
  }
}
