/*
 * Gives typed access to the views of user_activity_point_product_detail: an icon, four text views
 * and the included common title, held as a CommonTitleBinding. Each static inflate and bind
 * overload passes R.layout.user_activity_point_product_detail to ViewDataBinding. A protected
 * constructor stores the views it is given. Overloads called without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

public abstract class PointProductDetailBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  /**
   * Holds a binding for the included title layout rather than a View; its root comes from
   * getRoot().
   */
  public final CommonTitleBinding title;

  public final TextView tvBtn;

  public final TextView tvDesc;

  public final TextView tvPoints;

  public final TextView tvValue;

  /**
   * The four TextView arguments share a type, so the caller's order decides which view each field
   * gets.
   */
  protected PointProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, CommonTitleBinding title, TextView tvBtn, TextView tvDesc,
      TextView tvPoints, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.title = title;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvPoints = tvPoints;
    this.tvValue = tvValue;
  }

  @NonNull
  public static PointProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointProductDetailBinding>inflateInternal(inflater, R.layout.user_activity_point_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PointProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false; component may be null.
    return ViewDataBinding.<PointProductDetailBinding>inflateInternal(inflater, R.layout.user_activity_point_product_detail, null, false, component);
  }

  @NonNull
  public static PointProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a user_activity_point_product_detail layout; the cast relies on the
    // library binding that layout id.
    return (PointProductDetailBinding)bind(component, view, R.layout.user_activity_point_product_detail);
  }
}
