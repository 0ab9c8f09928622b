package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.base.bean.RechargeOptionsBean;
import com.fennedex.user.R;

/**
 * Typed holder for R.layout.user_item_my_coin with one bindable RechargeOptionsBean variable.
 * Storing it is left to the concrete subclass through setViewModel.
 */
public abstract class ItemMyCoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvExtra;

  /**
   * Holds the bean last handed to the binding. It is null until one is set.
   */
  @Bindable
  protected RechargeOptionsBean mViewModel;

  protected ItemMyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoin, TextView tvCoinNum, TextView tvCoinPrice, TextView tvExtra) {
    // Only the views are assigned here, so mViewModel is still null when construction finishes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoin = ivCoin;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinPrice = tvCoinPrice;
    this.tvExtra = tvExtra;
  }

  /**
   * Implemented by the concrete binding. The parameter is nullable, so implementations must accept
   * null.
   */
  public abstract void setViewModel(@Nullable RechargeOptionsBean viewModel);

  /**
   * Returns the stored field itself, which may be null.
   */
  @Nullable
  public RechargeOptionsBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_my_coin, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root. With a null root the view is returned
    // detached.
    return ViewDataBinding.<ItemMyCoinBinding>inflateInternal(inflater, R.layout.user_item_my_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_my_coin, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root to a parent.
    return ViewDataBinding.<ItemMyCoinBinding>inflateInternal(inflater, R.layout.user_item_my_coin, null, false, component);
  }

  public static ItemMyCoinBinding bind(@NonNull View view) {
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
  public static ItemMyCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of user_item_my_coin. That layout name differs from the class
    // name, so look it up by the layout id.
    return (ItemMyCoinBinding)bind(component, view, R.layout.user_item_my_coin);
  }
}
