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
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.user.R;

/**
 * Exposes the views of user_activity_vip that carry ids. The Impl subclass fills them from the
 * bindings array once, and they never change afterwards.
 */
public abstract class UserActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBtnPurchase;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipInfo;

  /**
   * _localFieldCount is the number of observed local fields. The view arguments follow the field
   * order above, so callers must keep that order.
   */
  protected UserActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivBack, ImageView ivVipIcon, RecyclerView recyclerView,
      TextView tvBtnPurchase, TextView tvNick, TextView tvSubTitle, TextView tvTitle,
      TextView tvVipInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVipIcon = ivVipIcon;
    this.recyclerView = recyclerView;
    this.tvBtnPurchase = tvBtnPurchase;
    this.tvNick = tvNick;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVipInfo = tvVipInfo;
  }

  @NonNull
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent. That value may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_vip, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, root still supplies the layout parameters for the inflated
    // root view.
    return ViewDataBinding.<UserActivityVipBinding>inflateInternal(inflater, R.layout.user_activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_vip, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout attributes have nothing to resolve against.
    return ViewDataBinding.<UserActivityVipBinding>inflateInternal(inflater, R.layout.user_activity_vip, null, false, component);
  }

  /**
   * view must be the root of a user_activity_vip tree. Binding another layout's view does not
   * yield this type.
   */
  public static UserActivityVipBinding bind(@NonNull View view) {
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
  public static UserActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result. It relies on the layout id passed alongside.
    return (UserActivityVipBinding)bind(component, view, R.layout.user_activity_vip);
  }
}
