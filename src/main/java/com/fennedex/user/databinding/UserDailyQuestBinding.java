package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

/**
 * All factories here use R.layout.user_activity_daily_quest. Keep the layout id identical in every
 * one of them.
 */
public abstract class UserDailyQuestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvQuest;

  /**
   * title is the binding of an included common_title layout, not a View. Reach its views through
   * its own fields.
   */
  @NonNull
  public final CommonTitleBinding title;

  /**
   * The Impl passes 1 for _localFieldCount, because title is observed as local field 0.
   */
  protected UserDailyQuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvQuest, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQuest = rvQuest;
    this.title = title;
  }

  @NonNull
  public static UserDailyQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_daily_quest, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserDailyQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, root still supplies the layout parameters.
    return ViewDataBinding.<UserDailyQuestBinding>inflateInternal(inflater, R.layout.user_activity_daily_quest, root, attachToRoot, component);
  }

  @NonNull
  public static UserDailyQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_daily_quest, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserDailyQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters are generated for the root.
    return ViewDataBinding.<UserDailyQuestBinding>inflateInternal(inflater, R.layout.user_activity_daily_quest, null, false, component);
  }

  /**
   * view must be the root of an inflated user_activity_daily_quest.
   */
  public static UserDailyQuestBinding bind(@NonNull View view) {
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
  public static UserDailyQuestBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id ties the returned binding to user_activity_daily_quest.
    return (UserDailyQuestBinding)bind(component, view, R.layout.user_activity_daily_quest);
  }
}
