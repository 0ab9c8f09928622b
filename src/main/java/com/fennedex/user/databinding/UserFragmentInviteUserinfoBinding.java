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
 * Exposes the SmartRefreshLayout and the user RecyclerView from user_fragment_invite_userinfo.
 * Both are non-null and assigned once.
 */
public abstract class UserFragmentInviteUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvUserList;

  /**
   * The parameter order must match the order in which the subclass passes its slot-cast views.
   */
  protected UserFragmentInviteUserinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvUserList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvUserList = rvUserList;
  }

  @NonNull
  public static UserFragmentInviteUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_fragment_invite_userinfo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserFragmentInviteUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. With false, root only provides layout params for
    // the inflated root.
    return ViewDataBinding.<UserFragmentInviteUserinfoBinding>inflateInternal(inflater, R.layout.user_fragment_invite_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentInviteUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller must add the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_fragment_invite_userinfo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserFragmentInviteUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserFragmentInviteUserinfoBinding>inflateInternal(inflater, R.layout.user_fragment_invite_userinfo, null, false, component);
  }

  public static UserFragmentInviteUserinfoBinding bind(@NonNull View view) {
    // view must be the root of a user_fragment_invite_userinfo layout.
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
  public static UserFragmentInviteUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines the binding class returned, which makes this cast hold.
    return (UserFragmentInviteUserinfoBinding)bind(component, view, R.layout.user_fragment_invite_userinfo);
  }
}
