/*
 * Holds typed references to the eleven views of common_layout_recharge_channel. These are
 * llPayType plus two parallel five-view sets, one around rlPayTypeWx and one around
 * rlPayTypeAlipay. Each set has a RelativeLayout, a LinearLayout, two ImageViews and a content
 * TextView. No variables are declared, so callers set every view directly through these fields.
 * Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.common_layout_recharge_channel, and the subclass returned fills the fields through the
 * protected constructor.
 */
package com.fennedex.android.common.databinding;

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

import com.fennedex.android.common.R;

public abstract class CommonLayoutRechargeChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivAlipayCorner;

  @NonNull
  public final ImageView ivWxCorner;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final RelativeLayout rlPayTypeAlipay;

  @NonNull
  public final RelativeLayout rlPayTypeWx;

  @NonNull
  public final TextView tvAlipayContent;

  @NonNull
  public final TextView tvWxPayContent;

  /**
   * Each reference is assigned once and never changes; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected CommonLayoutRechargeChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAlipay, ImageView ivAlipayCorner, ImageView ivWxCorner,
      ImageView ivWxPay, LinearLayout llAlipay, LinearLayout llPayType, LinearLayout llWxPay,
      RelativeLayout rlPayTypeAlipay, RelativeLayout rlPayTypeWx, TextView tvAlipayContent,
      TextView tvWxPayContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipay = ivAlipay;
    this.ivAlipayCorner = ivAlipayCorner;
    this.ivWxCorner = ivWxCorner;
    this.ivWxPay = ivWxPay;
    this.llAlipay = llAlipay;
    this.llPayType = llPayType;
    this.llWxPay = llWxPay;
    this.rlPayTypeAlipay = rlPayTypeAlipay;
    this.rlPayTypeWx = rlPayTypeWx;
    this.tvAlipayContent = tvAlipayContent;
    this.tvWxPayContent = tvWxPayContent;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters
   * and leaves attaching to the caller.
   */
  @NonNull
  public static CommonLayoutRechargeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component may be null and is handed to inflateInternal with this
   * layout's id.
   */
  @NonNull
  @Deprecated
  public static CommonLayoutRechargeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutRechargeChannelBinding>inflateInternal(inflater, R.layout.common_layout_recharge_channel, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static CommonLayoutRechargeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutRechargeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutRechargeChannelBinding>inflateInternal(inflater, R.layout.common_layout_recharge_channel, null, false, component);
  }

  /**
   * Wraps a view already inflated from common_layout_recharge_channel instead of inflating it
   * again, using the default component.
   */
  public static CommonLayoutRechargeChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library's bind result is cast to this type before being returned.
   */
  @Deprecated
  public static CommonLayoutRechargeChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonLayoutRechargeChannelBinding)bind(component, view, R.layout.common_layout_recharge_channel);
  }
}
