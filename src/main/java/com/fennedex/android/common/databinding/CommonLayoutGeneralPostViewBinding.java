/*
 * Exposes typed references to the views of common_layout_general_post_view, along with the nested
 * binding of an included layout and the PostBean variable the layout's expressions read. Callers
 * inflate or bind through the static factories and then call setPost. The concrete subclass copies
 * the bean's values into the views, and getPost returns the last bean stored. All factories
 * resolve to ViewDataBinding helpers keyed by R.layout.common_layout_general_post_view.
 */
package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.thirdparty.bgaphotopicker.CustomBGANinePhotoLayout;
import com.fennedex.android.common.thirdparty.gsyvideoplayer.SimpleCoverVideo;
import com.fennedex.android.common.ui.imageview.RoundCornerImageView;
import com.fennedex.android.common.ui.textview.DrawableTextView;
import com.fennedex.android.common.ui.textview.ExpandTextView;

public abstract class CommonLayoutGeneralPostViewBinding extends ViewDataBinding {
  /**
   * This is a binding object for an included layout rather than a View, so its own views are
   * reached through its fields.
   */
  @NonNull
  public final CommonLayoutChatUpBinding btnSendBreakIce;

  @NonNull
  public final SimpleCoverVideo gsyVideoPlayer;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final FrameLayout lytRes;

  @NonNull
  public final CustomBGANinePhotoLayout nplImages;

  @NonNull
  public final DrawableTextView tvComments;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final DrawableTextView tvGenderAge;

  @NonNull
  public final DrawableTextView tvLikes;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ExpandTextView tvPostText;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected PostBean mPost;

  /**
   * Each field is assigned once here from the array the subclass maps; the subclass passes 1 as
   * _localFieldCount so the included binding can be observed.
   */
  protected CommonLayoutGeneralPostViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonLayoutChatUpBinding btnSendBreakIce,
      SimpleCoverVideo gsyVideoPlayer, ImageView imgVip, RoundCornerImageView ivAvatar,
      LinearLayoutCompat llNickname, FrameLayout lytRes, CustomBGANinePhotoLayout nplImages,
      DrawableTextView tvComments, TextView tvDelete, DrawableTextView tvGenderAge,
      DrawableTextView tvLikes, TextView tvLocation, TextView tvNickname,
      ExpandTextView tvPostText, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendBreakIce = btnSendBreakIce;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.imgVip = imgVip;
    this.ivAvatar = ivAvatar;
    this.llNickname = llNickname;
    this.lytRes = lytRes;
    this.nplImages = nplImages;
    this.tvComments = tvComments;
    this.tvDelete = tvDelete;
    this.tvGenderAge = tvGenderAge;
    this.tvLikes = tvLikes;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvPostText = tvPostText;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the bean and schedule a rebind; null is accepted and leaves the bound
   * views with empty text, hidden optional views and zero counts.
   */
  public abstract void setPost(@Nullable PostBean post);

  @Nullable
  public PostBean getPost() {
    return mPost;
  }

  @NonNull
  public static CommonLayoutGeneralPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutGeneralPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutGeneralPostViewBinding>inflateInternal(inflater, R.layout.common_layout_general_post_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutGeneralPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutGeneralPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutGeneralPostViewBinding>inflateInternal(inflater, R.layout.common_layout_general_post_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default binding component.
   */
  public static CommonLayoutGeneralPostViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayoutGeneralPostViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonLayoutGeneralPostViewBinding)bind(component, view, R.layout.common_layout_general_post_view);
  }
}
