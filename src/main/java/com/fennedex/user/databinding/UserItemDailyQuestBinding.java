package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;

/**
 * Holds the views in R.layout.user_item_daily_quest that have ids. Each field is assigned once, in
 * the constructor, and is never reassigned.
 */
public abstract class UserItemDailyQuestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks. Each view argument
   * fills the field of the same name, so a subclass must pass them in this order.
   */
  protected UserItemDailyQuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llHeader, TextView tvButton, TextView tvContent,
      TextView tvHeader, TextView tvRewardDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llHeader = llHeader;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvHeader = tvHeader;
    this.tvRewardDesc = tvRewardDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. root only supplies layout params unless attachToRoot is
   * true, in which case the inflated view is also added to it.
   */
  @NonNull
  public static UserItemDailyQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_daily_quest, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserItemDailyQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay R.layout.user_item_daily_quest, or the binding returned will not be
    // of this type.
    return ViewDataBinding.<UserItemDailyQuestBinding>inflateInternal(inflater, R.layout.user_item_daily_quest, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to take layout params from.
   */
  @NonNull
  public static UserItemDailyQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_daily_quest, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserItemDailyQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserItemDailyQuestBinding>inflateInternal(inflater, R.layout.user_item_daily_quest, null, false, component);
  }

  /**
   * view must be the root of an inflated user_item_daily_quest layout.
   */
  public static UserItemDailyQuestBinding bind(@NonNull View view) {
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
  public static UserItemDailyQuestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view was made for this layout. Another layout's root
    // fails here.
    return (UserItemDailyQuestBinding)bind(component, view, R.layout.user_item_daily_quest);
  }
}
