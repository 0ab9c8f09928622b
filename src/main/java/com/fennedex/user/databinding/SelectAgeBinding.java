package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

/**
 * Binding for activity_select_age, exposing the included title and two text views as final,
 * non-null fields.
 */
public abstract class SelectAgeBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvNext;

  /**
   * Parameter order must match the casts in the subclass constructor. Otherwise a field gets the
   * wrong view.
   */
  protected SelectAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, TextView tvAge, TextView tvNext) {
    // The subclass passes 1 here, for observing the included title.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.tvAge = tvAge;
    this.tvNext = tvNext;
  }

  @NonNull
  public static SelectAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_age, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SelectAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class only wraps activity_select_age.
    return ViewDataBinding.<SelectAgeBinding>inflateInternal(inflater, R.layout.activity_select_age, root, attachToRoot, component);
  }

  @NonNull
  public static SelectAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_age, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is not attached to anything.
    return ViewDataBinding.<SelectAgeBinding>inflateInternal(inflater, R.layout.activity_select_age, null, false, component);
  }

  public static SelectAgeBinding bind(@NonNull View view) {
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
  public static SelectAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_select_age, because the layout id decides which binding is
    // built and the cast relies on it.
    return (SelectAgeBinding)bind(component, view, R.layout.activity_select_age);
  }
}
