package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

/**
 * Typed holder for R.layout.common_ui_order_result. It holds fifteen id'd views: four images,
 * three relative layouts and eight text views, each reachable without findViewById.
 */
public abstract class CommonUiOrderResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIconPurchase;

  @NonNull
  public final ImageView ivIconReward;

  @NonNull
  public final ImageView ivIconTotal;

  @NonNull
  public final ImageView ivMultipleCoins;

  @NonNull
  public final RelativeLayout rlPurchaseCoins;

  @NonNull
  public final RelativeLayout rlRewardCoins;

  @NonNull
  public final RelativeLayout rlTotalCoins;

  @NonNull
  public final TextView tvOrderCoinsNum;

  @NonNull
  public final TextView tvOrderResult;

  @NonNull
  public final TextView tvPurchaseCoinDesc;

  @NonNull
  public final TextView tvPurchaseCoins;

  @NonNull
  public final TextView tvRewardCoinDesc;

  @NonNull
  public final TextView tvRewardCoins;

  @NonNull
  public final TextView tvTotalCoinDesc;

  @NonNull
  public final TextView tvTotalCoins;

  /**
   * All fifteen views must be passed in this exact parameter order, which sorts by field name
   * rather than by layout position. Swapping two arguments of the same type compiles but binds the
   * wrong view.
   */
  protected CommonUiOrderResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIconPurchase, ImageView ivIconReward, ImageView ivIconTotal,
      ImageView ivMultipleCoins, RelativeLayout rlPurchaseCoins, RelativeLayout rlRewardCoins,
      RelativeLayout rlTotalCoins, TextView tvOrderCoinsNum, TextView tvOrderResult,
      TextView tvPurchaseCoinDesc, TextView tvPurchaseCoins, TextView tvRewardCoinDesc,
      TextView tvRewardCoins, TextView tvTotalCoinDesc, TextView tvTotalCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconPurchase = ivIconPurchase;
    this.ivIconReward = ivIconReward;
    this.ivIconTotal = ivIconTotal;
    this.ivMultipleCoins = ivMultipleCoins;
    this.rlPurchaseCoins = rlPurchaseCoins;
    this.rlRewardCoins = rlRewardCoins;
    this.rlTotalCoins = rlTotalCoins;
    this.tvOrderCoinsNum = tvOrderCoinsNum;
    this.tvOrderResult = tvOrderResult;
    this.tvPurchaseCoinDesc = tvPurchaseCoinDesc;
    this.tvPurchaseCoins = tvPurchaseCoins;
    this.tvRewardCoinDesc = tvRewardCoinDesc;
    this.tvRewardCoins = tvRewardCoins;
    this.tvTotalCoinDesc = tvTotalCoinDesc;
    this.tvTotalCoins = tvTotalCoins;
  }

  /**
   * Inflates with the process default binding component. With attachToRoot false, root supplies
   * only layout params, and the caller adds the returned root view to its container.
   */
  @NonNull
  public static CommonUiOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_ui_order_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonUiOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonUiOrderResultBinding>inflateInternal(inflater, R.layout.common_ui_order_result, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root view has no layout params until a container adopts it.
   */
  @NonNull
  public static CommonUiOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_ui_order_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonUiOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonUiOrderResultBinding>inflateInternal(inflater, R.layout.common_ui_order_result, null, false, component);
  }

  /**
   * The view must be the root view of an inflated common_ui_order_result layout. Any other view
   * cannot yield this binding.
   */
  public static CommonUiOrderResultBinding bind(@NonNull View view) {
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
  public static CommonUiOrderResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonUiOrderResultBinding)bind(component, view, R.layout.common_ui_order_result);
  }
}
