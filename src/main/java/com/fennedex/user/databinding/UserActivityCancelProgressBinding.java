package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;
import com.fennedex.user.R;

/**
 * Binding for the user_activity_cancel_progress layout. Each public field holds one view from that
 * layout that has an id. The fields are final and set once in the constructor.
 */
public abstract class UserActivityCancelProgressBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView cvCountdownView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  /**
   * Only stores the views it is given. _localFieldCount is the number of observed local fields and
   * is passed straight on to ViewDataBinding.
   */
  protected UserActivityCancelProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownView cvCountdownView, TextView tvCancel, TextView tvConfirm,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCountdownView = cvCountdownView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }

  @NonNull
  public static UserActivityCancelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers don't need the deprecated overload that
    // takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_cancel_progress, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityCancelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityCancelProgressBinding>inflateInternal(inflater, R.layout.user_activity_cancel_progress, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityCancelProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_cancel_progress, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityCancelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<UserActivityCancelProgressBinding>inflateInternal(inflater, R.layout.user_activity_cancel_progress, null, false, component);
  }

  public static UserActivityCancelProgressBinding bind(@NonNull View view) {
    // The view must be the root of a user_activity_cancel_progress layout. The layout id passed
    // below decides which binding is built, and the cast relies on it.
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
  public static UserActivityCancelProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityCancelProgressBinding)bind(component, view, R.layout.user_activity_cancel_progress);
  }
}
