/*
 * Declares the views that the cancel-apply screen exposes, including the binding of an included
 * common title layout. It also provides factories that inflate or attach to
 * R.layout.user_activity_cancel_apply. All factories route through ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. The data binding library therefore decides which
 * subclass object is returned, while the protected constructor only stores what it is given.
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

public abstract class UserActivityCancelApplyBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the views in this order; each is stored unchanged in its final field.
   */
  protected UserActivityCancelApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding commonTitle, ImageView ivIcon, TextView tvConfirm,
      TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UserActivityCancelApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityCancelApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent; when it is false, parent only
    // supplies layout params.
    return ViewDataBinding.<UserActivityCancelApplyBinding>inflateInternal(inflater, R.layout.user_activity_cancel_apply, parent, attachToParent, component);
  }

  @NonNull
  public static UserActivityCancelApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityCancelApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view carries no layout params from a container.
    return ViewDataBinding.<UserActivityCancelApplyBinding>inflateInternal(inflater, R.layout.user_activity_cancel_apply, null, false, component);
  }

  @NonNull
  public static UserActivityCancelApplyBinding bind(@NonNull View view) {
    // Default-component form of bind for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityCancelApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id and casts it to this type.
    return (UserActivityCancelApplyBinding)bind(component, view, R.layout.user_activity_cancel_apply);
  }
}
