package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

/**
 * Typed view holder for the user_activity_withdraw layout. Each public field is one view from that
 * layout, assigned once in the constructor.
 */
public abstract class PointWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ImageView ivAlipayChecked;

  @NonNull
  public final ImageView ivAlipayRecom;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWxChecked;

  @NonNull
  public final ImageView ivWxRecom;

  @NonNull
  public final RelativeLayout rlAlipayType;

  @NonNull
  public final RelativeLayout rlWxType;

  /**
   * The common title is an included layout, so this field is its own binding rather than a view,
   * and its views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUpdateAccount;

  @NonNull
  public final TextView tvValue;

  /**
   * Views are matched by position, not by name. A subclass must pass them in exactly this order,
   * or a field will hold the wrong view.
   */
  protected PointWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAccount, ImageView ivAlipayChecked, ImageView ivAlipayRecom,
      ImageView ivIcon, ImageView ivWxChecked, ImageView ivWxRecom, RelativeLayout rlAlipayType,
      RelativeLayout rlWxType, CommonTitleBinding title, TextView tvAccount, TextView tvBtn,
      TextView tvPoints, TextView tvTips, TextView tvUpdateAccount, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccount = clAccount;
    this.ivAlipayChecked = ivAlipayChecked;
    this.ivAlipayRecom = ivAlipayRecom;
    this.ivIcon = ivIcon;
    this.ivWxChecked = ivWxChecked;
    this.ivWxRecom = ivWxRecom;
    this.rlAlipayType = rlAlipayType;
    this.rlWxType = rlWxType;
    this.title = title;
    this.tvAccount = tvAccount;
    this.tvBtn = tvBtn;
    this.tvPoints = tvPoints;
    this.tvTips = tvTips;
    this.tvUpdateAccount = tvUpdateAccount;
    this.tvValue = tvValue;
  }

  /**
   * Same as the four-argument overload, using the default component set through DataBindingUtil,
   * which may be null.
   */
  @NonNull
  public static PointWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_withdraw, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PointWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the result be returned without a cast.
    return ViewDataBinding.<PointWithdrawBinding>inflateInternal(inflater, R.layout.user_activity_withdraw, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached and the layout params from its XML are
   * not applied.
   */
  @NonNull
  public static PointWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_withdraw, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PointWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointWithdrawBinding>inflateInternal(inflater, R.layout.user_activity_withdraw, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static PointWithdrawBinding bind(@NonNull View view) {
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
  public static PointWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of user_activity_withdraw for this cast to hold.
    return (PointWithdrawBinding)bind(component, view, R.layout.user_activity_withdraw);
  }
}
