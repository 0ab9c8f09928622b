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
 * Holds the container, arrow image and two text views of R.layout.user_item_profiles_group. Each
 * is set once, in the constructor.
 */
public abstract class UserItemProfilesGroupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments fill fields by position: container, ivRight, tvGroup, tvTips. A subclass must keep
   * that order.
   */
  protected UserItemProfilesGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivRight, TextView tvGroup, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivRight = ivRight;
    this.tvGroup = tvGroup;
    this.tvTips = tvTips;
  }

  /**
   * Uses the default binding component. root gives layout params, and it receives the view only
   * when attachToRoot is true.
   */
  @NonNull
  public static UserItemProfilesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_profiles_group, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserItemProfilesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay R.layout.user_item_profiles_group, or the returned binding will not
    // be of this type.
    return ViewDataBinding.<UserItemProfilesGroupBinding>inflateInternal(inflater, R.layout.user_item_profiles_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view stays detached.
   */
  @NonNull
  public static UserItemProfilesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_profiles_group, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserItemProfilesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserItemProfilesGroupBinding>inflateInternal(inflater, R.layout.user_item_profiles_group, null, false, component);
  }

  /**
   * view must be the root of an inflated user_item_profiles_group layout.
   */
  public static UserItemProfilesGroupBinding bind(@NonNull View view) {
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
  public static UserItemProfilesGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view was made for this layout.
    return (UserItemProfilesGroupBinding)bind(component, view, R.layout.user_item_profiles_group);
  }
}
