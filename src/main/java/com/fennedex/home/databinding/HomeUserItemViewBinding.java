package com.fennedex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonLayoutChatUpBinding;
import com.fennedex.home.R;

/**
 * Binding for R.layout.home_user_item_view. btnAction is the binding of an included
 * common_layout_chat_up, not a plain view. Every field is set once and is never null.
 */
public abstract class HomeUserItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonLayoutChatUpBinding btnAction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivNewer;

  @NonNull
  public final ImageView ivRealPerson;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final View vOnlineStatus;

  /**
   * The subclass passes views in this parameter order, and localFieldCount covers the observed
   * include.
   */
  protected HomeUserItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLayoutChatUpBinding btnAction, ImageView ivAvatar, ImageView ivNewer,
      ImageView ivRealPerson, ImageView ivVip, TextView tvNickname, TextView tvProfile,
      TextView tvSign, View vOnlineStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.ivNewer = ivNewer;
    this.ivRealPerson = ivRealPerson;
    this.ivVip = ivVip;
    this.tvNickname = tvNickname;
    this.tvProfile = tvProfile;
    this.tvSign = tvSign;
    this.vOnlineStatus = vOnlineStatus;
  }

  @NonNull
  public static HomeUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which the included chat-up binding also receives.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_user_item_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay home_user_item_view, or btnAction would not find its include.
    return ViewDataBinding.<HomeUserItemViewBinding>inflateInternal(inflater, R.layout.home_user_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, which suits a RecyclerView item whose holder adds the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_user_item_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeUserItemViewBinding>inflateInternal(inflater, R.layout.home_user_item_view, null, false, component);
  }

  /**
   * view must be the root of a home_user_item_view layout, because the result is cast to this
   * binding type.
   */
  public static HomeUserItemViewBinding bind(@NonNull View view) {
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
  public static HomeUserItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeUserItemViewBinding)bind(component, view, R.layout.home_user_item_view);
  }
}
