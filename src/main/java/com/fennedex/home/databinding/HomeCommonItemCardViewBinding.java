/*
 * Abstract binding for the card item layout. It holds final references to the layout's button,
 * image and text views, keeps the bound CommonCard in mViewModel, and offers static inflate and
 * bind factories. The shorter factory overloads pass the default binding component to the
 * deprecated overloads, which inflate or bind R.layout.home_common_item_card_view through
 * ViewDataBinding.
 */
package com.fennedex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.home.R;
import com.fennedex.home.common.bean.CommonCard;

public abstract class HomeCommonItemCardViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRealperson;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSign;

  /**
   * Set by the concrete setViewModel, which also schedules a rebind; until then getViewModel
   * returns null.
   */
  @Bindable
  protected CommonCard mViewModel;

  /**
   * The views arrive already looked up from the layout, and _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  protected HomeCommonItemCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ImageView ivAvatar, ImageView ivRealperson, ImageView ivVip,
      TextView tvDescription, TextView tvNickname, TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.ivRealperson = ivRealperson;
    this.ivVip = ivVip;
    this.tvDescription = tvDescription;
    this.tvNickname = tvNickname;
    this.tvSign = tvSign;
  }

  public abstract void setViewModel(@Nullable CommonCard viewModel);

  @Nullable
  public CommonCard getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeCommonItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the LayoutInflater rule: when it is true, the inflated card is added to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCommonItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCommonItemCardViewBinding>inflateInternal(inflater, R.layout.home_common_item_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCommonItemCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCommonItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<HomeCommonItemCardViewBinding>inflateInternal(inflater, R.layout.home_common_item_card_view, null, false, component);
  }

  public static HomeCommonItemCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCommonItemCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the bind result to be of this binding type.
    return (HomeCommonItemCardViewBinding)bind(component, view, R.layout.home_common_item_card_view);
  }
}
