package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base type for user_fragment_visitors. It holds the three views with ids, all non-null once
 * mapped.
 */
public abstract class UserFragmentVisitorsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVisitors;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBuyVip;

  /**
   * Parameters follow field-name order: rvVisitors, smartRefreshLayout, then tvBuyVip. Slot
   * numbers do not decide the order, so callers must keep this sequence.
   */
  protected UserFragmentVisitorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvVisitors, SmartRefreshLayout smartRefreshLayout, TextView tvBuyVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVisitors = rvVisitors;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBuyVip = tvBuyVip;
  }

  @NonNull
  public static UserFragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads fall back on the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_fragment_visitors, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserFragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. The view joins root only when attachToRoot is true.
    return ViewDataBinding.<UserFragmentVisitorsBinding>inflateInternal(inflater, R.layout.user_fragment_visitors, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root's XML layout params wait until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_fragment_visitors, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserFragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so attaching the returned root is the caller's job.
    return ViewDataBinding.<UserFragmentVisitorsBinding>inflateInternal(inflater, R.layout.user_fragment_visitors, null, false, component);
  }

  public static UserFragmentVisitorsBinding bind(@NonNull View view) {
    // The view must be the root of a user_fragment_visitors inflation.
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
  public static UserFragmentVisitorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the mapper builds for this view.
    return (UserFragmentVisitorsBinding)bind(component, view, R.layout.user_fragment_visitors);
  }
}
