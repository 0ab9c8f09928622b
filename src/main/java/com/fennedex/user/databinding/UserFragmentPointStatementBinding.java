package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base type for user_fragment_point_statement. It holds the two views with ids; both are non-null
 * once the layout is mapped.
 */
public abstract class UserFragmentPointStatementBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Parameters follow field-name order, rvList before smartRefreshLayout, not slot order. The
   * subclass must pass slot 2 first and slot 1 second to match.
   */
  protected UserFragmentPointStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static UserFragmentPointStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_fragment_point_statement, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserFragmentPointStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root so its layout params are applied. The view is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<UserFragmentPointStatementBinding>inflateInternal(inflater, R.layout.user_fragment_point_statement, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentPointStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML layout params of the root apply only after the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_fragment_point_statement, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserFragmentPointStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root; adding it to a container is left to the caller.
    return ViewDataBinding.<UserFragmentPointStatementBinding>inflateInternal(inflater, R.layout.user_fragment_point_statement, null, false, component);
  }

  public static UserFragmentPointStatementBinding bind(@NonNull View view) {
    // The view must be the root of a user_fragment_point_statement inflation.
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
  public static UserFragmentPointStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the mapper creates for the view.
    return (UserFragmentPointStatementBinding)bind(component, view, R.layout.user_fragment_point_statement);
  }
}
