/*
 * Gives typed access to the views of the user_activity_oder_pay layout: the included common title
 * binding, ivWxPay, the rlOrderPrice LinearLayout, the rlPayTypeWx RelativeLayout, and the text
 * views tvOderInfo, tvOrderPrice and tvPay. It declares no data variable and provides static
 * inflate and bind methods. Every factory method ends in ViewDataBinding with
 * R.layout.user_activity_oder_pay, and those without a component use DataBindingUtil's default
 * component.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

public abstract class UserActivityOrderPayBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final LinearLayout rlOrderPrice;

  @NonNull
  public final RelativeLayout rlPayTypeWx;

  @NonNull
  public final TextView tvOderInfo;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPay;

  /**
   * Each view is stored once in a final field, so the binding keeps pointing at the views of the
   * layout it was built from; _localFieldCount goes straight to ViewDataBinding.
   */
  protected UserActivityOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, ImageView ivWxPay, LinearLayout rlOrderPrice,
      RelativeLayout rlPayTypeWx, TextView tvOderInfo, TextView tvOrderPrice, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivWxPay = ivWxPay;
    this.rlOrderPrice = rlOrderPrice;
    this.rlPayTypeWx = rlPayTypeWx;
    this.tvOderInfo = tvOderInfo;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPay = tvPay;
  }

  @NonNull
  public static UserActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityOrderPayBinding>inflateInternal(inflater, R.layout.user_activity_oder_pay, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is returned detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<UserActivityOrderPayBinding>inflateInternal(inflater, R.layout.user_activity_oder_pay, null, false, component);
  }

  public static UserActivityOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated user_activity_oder_pay layout for the cast to this type
    // to hold.
    return (UserActivityOrderPayBinding)bind(component, view, R.layout.user_activity_oder_pay);
  }
}
