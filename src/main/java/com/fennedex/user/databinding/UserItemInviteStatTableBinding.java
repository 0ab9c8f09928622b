package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;

/**
 * Holds the five text views of R.layout.user_item_invite_stat_table. Each field is final and set
 * once in the constructor.
 */
public abstract class UserItemInviteStatTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvLeftDesc;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightDesc;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * Arguments fill fields by position: the button first, then left desc and left title, then right
   * desc and right title.
   */
  protected UserItemInviteStatTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvButton, TextView tvLeftDesc, TextView tvLeftTitle,
      TextView tvRightDesc, TextView tvRightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvButton = tvButton;
    this.tvLeftDesc = tvLeftDesc;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightDesc = tvRightDesc;
    this.tvRightTitle = tvRightTitle;
  }

  /**
   * Uses the default binding component. root only provides layout params unless attachToRoot is
   * true, in which case the view is added to it.
   */
  @NonNull
  public static UserItemInviteStatTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_invite_stat_table, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserItemInviteStatTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay R.layout.user_item_invite_stat_table, or the returned binding will
    // not be of this type.
    return ViewDataBinding.<UserItemInviteStatTableBinding>inflateInternal(inflater, R.layout.user_item_invite_stat_table, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The view stays detached and gets no parent layout params.
   */
  @NonNull
  public static UserItemInviteStatTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_invite_stat_table, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserItemInviteStatTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserItemInviteStatTableBinding>inflateInternal(inflater, R.layout.user_item_invite_stat_table, null, false, component);
  }

  /**
   * view must be the root of an inflated user_item_invite_stat_table layout.
   */
  public static UserItemInviteStatTableBinding bind(@NonNull View view) {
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
  public static UserItemInviteStatTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding came from this layout. A root from another layout fails
    // here.
    return (UserItemInviteStatTableBinding)bind(component, view, R.layout.user_item_invite_stat_table);
  }
}
