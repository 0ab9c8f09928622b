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
 * Exposes the SmartRefreshLayout and the reward RecyclerView from user_fragment_invite_income.
 * Both are non-null and set once.
 */
public abstract class UserFragmentInviteIncomeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRewardList;

  /**
   * The subclass passes the refresh layout from slot 1 and the list from slot 2 in this order.
   */
  protected UserFragmentInviteIncomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvRewardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvRewardList = rvRewardList;
  }

  @NonNull
  public static UserFragmentInviteIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_fragment_invite_income, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserFragmentInviteIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root is used only for layout
    // params.
    return ViewDataBinding.<UserFragmentInviteIncomeBinding>inflateInternal(inflater, R.layout.user_fragment_invite_income, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentInviteIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not resolved against a container
    // and the view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_fragment_invite_income, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserFragmentInviteIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserFragmentInviteIncomeBinding>inflateInternal(inflater, R.layout.user_fragment_invite_income, null, false, component);
  }

  public static UserFragmentInviteIncomeBinding bind(@NonNull View view) {
    // view must be the root of a user_fragment_invite_income layout.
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
  public static UserFragmentInviteIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixes which binding class is returned, so this cast matches it.
    return (UserFragmentInviteIncomeBinding)bind(component, view, R.layout.user_fragment_invite_income);
  }
}
