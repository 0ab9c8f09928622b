package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

/**
 * Binding for user_activity_rich_charm_level. Each view with an id is a final, non-null field, set
 * once in the constructor and never reassigned.
 */
public abstract class RichCharmLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLevelUp;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelUpDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueDesc;

  @NonNull
  public final TextView tvWhat;

  @NonNull
  public final TextView tvWhatTitle;

  /**
   * The subclass passes views from its bindings array in this exact parameter order. If you
   * reorder parameters without changing the caller, a field gets the wrong view or a cast fails.
   */
  protected RichCharmLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivLevelBg, ProgressBar progressBar, RecyclerView rvLevelUp,
      CommonTitleBinding title, TextView tvCurrentLevel, TextView tvLevel, TextView tvLevelUpDesc,
      TextView tvName, TextView tvNextLevel, TextView tvValue, TextView tvValueDesc, TextView tvWhat,
      TextView tvWhatTitle) {
    // _localFieldCount is the number of observed child objects. The subclass passes 1, for the
    // included title.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivLevelBg = ivLevelBg;
    this.progressBar = progressBar;
    this.rvLevelUp = rvLevelUp;
    this.title = title;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvLevel = tvLevel;
    this.tvLevelUpDesc = tvLevelUpDesc;
    this.tvName = tvName;
    this.tvNextLevel = tvNextLevel;
    this.tvValue = tvValue;
    this.tvValueDesc = tvValueDesc;
    this.tvWhat = tvWhat;
    this.tvWhatTitle = tvWhatTitle;
  }

  @NonNull
  public static RichCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_rich_charm_level, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RichCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class can only wrap user_activity_rich_charm_level.
    return ViewDataBinding.<RichCharmLevelBinding>inflateInternal(inflater, R.layout.user_activity_rich_charm_level, root, attachToRoot, component);
  }

  @NonNull
  public static RichCharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent. The caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_rich_charm_level, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RichCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root's layout params come from no parent and it is not
    // attached.
    return ViewDataBinding.<RichCharmLevelBinding>inflateInternal(inflater, R.layout.user_activity_rich_charm_level, null, false, component);
  }

  public static RichCharmLevelBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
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
  public static RichCharmLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from user_activity_rich_charm_level. The layout id passed
    // here decides which binding class is built, and the cast relies on that.
    return (RichCharmLevelBinding)bind(component, view, R.layout.user_activity_rich_charm_level);
  }
}
