package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_integral_store: a title include, a refresh layout, a record row and a list.
 * It declares no variables.
 */
public abstract class IntegralStoreBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rlMineIntegral;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The subclass passes 1, the single observable slot used by the included title.
   */
  protected IntegralStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, RecyclerView rlMineIntegral, RelativeLayout rlRecord,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rlMineIntegral = rlMineIntegral;
    this.rlRecord = rlRecord;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static IntegralStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_integral_store, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IntegralStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<IntegralStoreBinding>inflateInternal(inflater, R.layout.activity_integral_store, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_integral_store, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IntegralStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root without parent layout params.
    return ViewDataBinding.<IntegralStoreBinding>inflateInternal(inflater, R.layout.activity_integral_store, null, false, component);
  }

  public static IntegralStoreBinding bind(@NonNull View view) {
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
  public static IntegralStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_integral_store layout.
    return (IntegralStoreBinding)bind(component, view, R.layout.activity_integral_store);
  }
}
