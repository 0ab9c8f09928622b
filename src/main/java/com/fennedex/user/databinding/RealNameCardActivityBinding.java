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
 * Typed view holder for the user_activity_real_name_card layout. Each field is one view from that
 * layout, assigned once in the constructor.
 */
public abstract class RealNameCardActivityBinding extends ViewDataBinding {
  /**
   * The included common title is held as its own binding, not as a view.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  /**
   * Views are matched by position, so a subclass must pass them in this exact order.
   */
  protected RealNameCardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, TextView tvAddTime, TextView tvIdCard, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.tvAddTime = tvAddTime;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
  }

  /**
   * Same as the four-argument overload, using the default component from DataBindingUtil, which
   * may be null.
   */
  @NonNull
  public static RealNameCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_real_name_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RealNameCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RealNameCardActivityBinding>inflateInternal(inflater, R.layout.user_activity_real_name_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and the layout params from its XML are
   * not applied.
   */
  @NonNull
  public static RealNameCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_real_name_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RealNameCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RealNameCardActivityBinding>inflateInternal(inflater, R.layout.user_activity_real_name_card, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static RealNameCardActivityBinding bind(@NonNull View view) {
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
  public static RealNameCardActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of user_activity_real_name_card for this cast to hold.
    return (RealNameCardActivityBinding)bind(component, view, R.layout.user_activity_real_name_card);
  }
}
