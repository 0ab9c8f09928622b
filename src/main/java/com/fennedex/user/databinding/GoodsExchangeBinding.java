/*
 * Declares the views of the activity_goods_exchange layout for callers, holds its
 * WithdrawViewModel variable and offers static helpers to inflate or bind that layout. Every
 * helper ends in the library's inflateInternal or bind with R.layout.activity_goods_exchange. The
 * overloads without a component pass DataBindingUtil's default component. The concrete subclass
 * supplies setViewModel and the binding logic.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;
import com.fennedex.user.mvvm.viewmodel.WithdrawViewModel;

/**
 * Binding for the activity_goods_exchange layout.
 */
public abstract class GoodsExchangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editRealName;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOK;

  /**
   * Set only through the subclass's setViewModel; it stays null until a view model is given, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected WithdrawViewModel mViewModel;

  /**
   * The subclass passes the views it found in the inflated tree; _localFieldCount is the number of
   * observable slots it watches.
   */
  protected GoodsExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAccount, EditText editRealName, ImageView imgPicture,
      CommonTitleBinding includeTitle, TextView tvIntegralNum, TextView tvName, TextView tvOK) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAccount = editAccount;
    this.editRealName = editRealName;
    this.imgPicture = imgPicture;
    this.includeTitle = includeTitle;
    this.tvIntegralNum = tvIntegralNum;
    this.tvName = tvName;
    this.tvOK = tvOK;
  }

  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

  @Nullable
  public WithdrawViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GoodsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsExchangeBinding>inflateInternal(inflater, R.layout.activity_goods_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<GoodsExchangeBinding>inflateInternal(inflater, R.layout.activity_goods_exchange, null, false, component);
  }

  public static GoodsExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_goods_exchange layout, since the result is
    // cast to this type.
    return (GoodsExchangeBinding)bind(component, view, R.layout.activity_goods_exchange);
  }
}
