package com.fennedex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.home_fragment_local. Each public field is a view with an id in that layout,
 * is assigned once in the constructor and is never null.
 */
public abstract class HomeFragmentLocalBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAttentionView;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView tvContent;

  /**
   * Views arrive already looked up from the inflated layout, so the argument order must match the
   * order the subclass passes them in.
   */
  protected HomeFragmentLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvAttentionView, RecyclerView rvUserList,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvAttentionView = rvAttentionView;
    this.rvUserList = rvUserList;
    this.tvContent = tvContent;
  }

  @NonNull
  public static HomeFragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot false, root only supplies
    // layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_fragment_local, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeFragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must stay home_fragment_local, or the returned binding would not match
    // the field types.
    return ViewDataBinding.<HomeFragmentLocalBinding>inflateInternal(inflater, R.layout.home_fragment_local, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add binding.getRoot() to a
    // view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_fragment_local, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeFragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentLocalBinding>inflateInternal(inflater, R.layout.home_fragment_local, null, false, component);
  }

  /**
   * view must be the root of a home_fragment_local layout, because the result is cast to this
   * binding type.
   */
  public static HomeFragmentLocalBinding bind(@NonNull View view) {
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
  public static HomeFragmentLocalBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentLocalBinding)bind(component, view, R.layout.home_fragment_local);
  }
}
