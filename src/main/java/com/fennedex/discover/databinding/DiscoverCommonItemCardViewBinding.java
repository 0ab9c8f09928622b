/*
 * Declares typed handles for the views of the discover card layout, and static entry points that
 * inflate that layout or attach to an already inflated copy of it through data binding. Each
 * inflate and bind overload without a component argument fills in DataBindingUtil's default
 * component and forwards to its deprecated counterpart. That counterpart calls inflateInternal or
 * bind with the fixed R.layout.discover_common_item_card_view resource. setCard is left to a
 * concrete subclass, and getCard only returns mCard.
 */
package com.fennedex.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.fennedex.android.common.ui.textview.ExpandTextView;
import com.fennedex.discover.R;
import com.fennedex.discover.common.bean.CommonCard;

/**
 * Binding for the discover_common_item_card_view layout; the view fields are set once in the
 * constructor and never null.
 */
public abstract class DiscoverCommonItemCardViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComments;

  @NonNull
  public final CheckBox ckbFollow;

  @NonNull
  public final CheckBox ckbLike;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final FrameLayout lytRes;

  @NonNull
  public final ConstraintLayout lytVideo;

  @NonNull
  public final BGANinePhotoLayout nplItemMomentPhotos;

  @NonNull
  public final TextView tvDateDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ExpandTextView tvText;

  @NonNull
  public final TextView tvVip;

  /**
   * Holds the card set through setCard; it is null until then.
   */
  @Bindable
  protected CommonCard mCard;

  /**
   * Passes the binding component, root and observable local field count to ViewDataBinding, then
   * stores each view it is given. The caller must pass the views in exactly this parameter order,
   * because each argument is assigned to the field of the same position.
   */
  protected DiscoverCommonItemCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComments, CheckBox ckbFollow, CheckBox ckbLike, ImageView imgTip, ImageView ivAvatar,
      ImageView ivVideo, FrameLayout lytRes, ConstraintLayout lytVideo,
      BGANinePhotoLayout nplItemMomentPhotos, TextView tvDateDistance, TextView tvLocation,
      TextView tvNickName, TextView tvSexAge, TextView tvState, ExpandTextView tvText, TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComments = btnComments;
    this.ckbFollow = ckbFollow;
    this.ckbLike = ckbLike;
    this.imgTip = imgTip;
    this.ivAvatar = ivAvatar;
    this.ivVideo = ivVideo;
    this.lytRes = lytRes;
    this.lytVideo = lytVideo;
    this.nplItemMomentPhotos = nplItemMomentPhotos;
    this.tvDateDistance = tvDateDistance;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
    this.tvSexAge = tvSexAge;
    this.tvState = tvState;
    this.tvText = tvText;
    this.tvVip = tvVip;
  }

  /**
   * Abstract: how a card is stored and pushed into the views is defined by the concrete binding,
   * and null is allowed.
   */
  public abstract void setCard(@Nullable CommonCard card);

  @Nullable
  public CommonCard getCard() {
    return mCard;
  }

  @NonNull
  public static DiscoverCommonItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverCommonItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the same layout resource and returns the binding typed to this class. When
    // attachToRoot is false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<DiscoverCommonItemCardViewBinding>inflateInternal(inflater, R.layout.discover_common_item_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverCommonItemCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverCommonItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the caller must add binding.getRoot() to a parent
    // itself.
    return ViewDataBinding.<DiscoverCommonItemCardViewBinding>inflateInternal(inflater, R.layout.discover_common_item_card_view, null, false, component);
  }

  public static DiscoverCommonItemCardViewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, and inflates nothing new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverCommonItemCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view; the cast holds because that
    // class extends this one.
    return (DiscoverCommonItemCardViewBinding)bind(component, view, R.layout.discover_common_item_card_view);
  }
}
