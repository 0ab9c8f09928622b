/*
 * Declares the views that the cancel-asset screen exposes and the factories that inflate or attach
 * to R.layout.user_activity_cancel_asset. The fields come in account, balance and VIP groups. Each
 * group has a ConstraintLayout, a status ImageView, a description TextView and a give-up TextView.
 * There is also a CommonTitleBinding for the included title. The protected constructor stores
 * whatever a subclass passes. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, so the data binding library chooses the object
 * returned.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

public abstract class UserActivityCancelAssetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final CardView cvAccountStatus;

  @NonNull
  public final CardView cvAsset;

  @NonNull
  public final ImageView ivAccountStatus;

  @NonNull
  public final ImageView ivBalanceStatus;

  @NonNull
  public final ImageView ivVipStatus;

  /**
   * Holds the binding object of the included title layout, not a view; the title's views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final TextView tvAccountGiveUp;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAssetTitle;

  @NonNull
  public final TextView tvBalanceDesc;

  @NonNull
  public final TextView tvBalanceGiveUp;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipGiveUp;

  /**
   * Nineteen views are taken in this parameter order. Swapping two arguments of the same type
   * would still compile but silently wire the wrong view to a field.
   */
  protected UserActivityCancelAssetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAccount, ConstraintLayout clBalance,
      ConstraintLayout clVip, CardView cvAccountStatus, CardView cvAsset, ImageView ivAccountStatus,
      ImageView ivBalanceStatus, ImageView ivVipStatus, CommonTitleBinding title,
      TextView tvAccountDesc, TextView tvAccountGiveUp, TextView tvAccountTitle,
      TextView tvAssetTitle, TextView tvBalanceDesc, TextView tvBalanceGiveUp, TextView tvConfirm,
      TextView tvTips, TextView tvVipDesc, TextView tvVipGiveUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccount = clAccount;
    this.clBalance = clBalance;
    this.clVip = clVip;
    this.cvAccountStatus = cvAccountStatus;
    this.cvAsset = cvAsset;
    this.ivAccountStatus = ivAccountStatus;
    this.ivBalanceStatus = ivBalanceStatus;
    this.ivVipStatus = ivVipStatus;
    this.title = title;
    this.tvAccountDesc = tvAccountDesc;
    this.tvAccountGiveUp = tvAccountGiveUp;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAssetTitle = tvAssetTitle;
    this.tvBalanceDesc = tvBalanceDesc;
    this.tvBalanceGiveUp = tvBalanceGiveUp;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvVipDesc = tvVipDesc;
    this.tvVipGiveUp = tvVipGiveUp;
  }

  @NonNull
  public static UserActivityCancelAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityCancelAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent; when it is false, parent only
    // supplies layout params.
    return ViewDataBinding.<UserActivityCancelAssetBinding>inflateInternal(inflater, R.layout.user_activity_cancel_asset, parent, attachToParent, component);
  }

  @NonNull
  public static UserActivityCancelAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityCancelAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<UserActivityCancelAssetBinding>inflateInternal(inflater, R.layout.user_activity_cancel_asset, null, false, component);
  }

  @NonNull
  public static UserActivityCancelAssetBinding bind(@NonNull View view) {
    // Default-component form of bind for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityCancelAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id and casts it to this type.
    return (UserActivityCancelAssetBinding)bind(component, view, R.layout.user_activity_cancel_asset);
  }
}
