/*
 * Declares the views of the points screen and the view model it shows. It offers the ways to
 * obtain a binding: inflate with or without a parent, or bind to an existing view. Each path ends
 * in the library's inflateInternal or bind for activity_my_points.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;
import com.fennedex.user.mvvm.viewmodel.MyPointsViewModel;

/**
 * Binding for the activity_my_points layout.
 */
public abstract class MyPointsBinding extends ViewDataBinding {
  @NonNull
  public final Button exchangeBtn;

  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llCashOut;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPointValue;

  /**
   * Set only through setViewModel in the subclass, so getViewModel returns null until it has been
   * called.
   */
  @Bindable
  protected MyPointsViewModel mViewModel;

  /**
   * Stores each view passed in; _localFieldCount is the number of observable slots the subclass
   * tracks.
   */
  protected MyPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button exchangeBtn, CommonTitleBinding includeTitle, LinearLayout llCashOut, TextView tvMoney,
      TextView tvPointValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeBtn = exchangeBtn;
    this.includeTitle = includeTitle;
    this.llCashOut = llCashOut;
    this.tvMoney = tvMoney;
    this.tvPointValue = tvPointValue;
  }

  public abstract void setViewModel(@Nullable MyPointsViewModel viewModel);

  @Nullable
  public MyPointsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component held by DataBindingUtil, which may be null.
   */
  @NonNull
  public static MyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyPointsBinding>inflateInternal(inflater, R.layout.activity_my_points, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static MyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyPointsBinding>inflateInternal(inflater, R.layout.activity_my_points, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_my_points, using the default binding component.
   */
  public static MyPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPointsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyPointsBinding)bind(component, view, R.layout.activity_my_points);
  }
}
