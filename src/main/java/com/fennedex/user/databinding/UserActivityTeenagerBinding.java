package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

/**
 * Typed view holder for user_activity_teenager. lytTitle is the binding of the included title
 * layout, and the other fields are views with ids.
 */
public abstract class UserActivityTeenagerBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding lytTitle;

  @NonNull
  public final Button tvButton;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHint;

  /**
   * Subclasses pass views in this parameter order, not in slot order. tvDesc and tvHint are both
   * TextView, so swapping them still compiles but exposes the wrong view.
   */
  protected UserActivityTeenagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding lytTitle, Button tvButton, TextView tvDesc, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytTitle = lytTitle;
    this.tvButton = tvButton;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static UserActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_teenager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityTeenagerBinding>inflateInternal(inflater, R.layout.user_activity_teenager, root, attachToRoot, component);
  }

  /**
   * Nothing is attached, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static UserActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_teenager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityTeenagerBinding>inflateInternal(inflater, R.layout.user_activity_teenager, null, false, component);
  }

  /**
   * The view must have been inflated from user_activity_teenager, because the two-argument
   * overload casts the result to this type.
   */
  public static UserActivityTeenagerBinding bind(@NonNull View view) {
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
  public static UserActivityTeenagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityTeenagerBinding)bind(component, view, R.layout.user_activity_teenager);
  }
}
