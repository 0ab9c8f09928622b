/*
 * Binds the views of the in-video-call fragment layout to typed final fields so callers reach them
 * without their own id lookups. Both inflate overloads inflate the layout resource and hand the
 * resulting root to bind. bind looks up each required child by id beneath that root, builds the
 * instance only when all are found, and otherwise throws naming the first missing id. getRoot and
 * clRoot both refer to the root ConstraintLayout itself.
 */
package com.fennedex.android.rtc.yunxincallkit.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennedex.android.common.ui.imageview.RoundCornerImageView;
import com.fennedex.android.rtc.yunxincallkit.R;
import com.fennedex.android.rtc.yunxincallkit.view.InTheVideoCallBottomBar;
import com.fennedex.android.rtc.yunxincallkit.view.SecurityTipsView;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

/**
 * Instances come only from bind, which constructs one after every lookup succeeds, so each public
 * field holds a non-null view for the life of the binding.
 */
public final class YunxinCallkitFragmentInVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NERtcVideoView bigVideo;

  @NonNull
  public final View bigVideoSecurityMask;

  @NonNull
  public final InTheVideoCallBottomBar bottomBar;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flSmallVideo;

  @NonNull
  public final ImageView floatWindow;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivEar;

  @NonNull
  public final SecurityTipsView securityTips;

  @NonNull
  public final ImageView sendGift;

  @NonNull
  public final NERtcVideoView smallVideo;

  @NonNull
  public final View smallVideoSecurityMask;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final RelativeLayout textureViewContainer;

  @NonNull
  public final TextView tvBigVideoDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOtherMuteVideo;

  @NonNull
  public final TextView tvSmallVideoDesc;

  /**
   * Private, so bind is the only way to build a binding and the non-null checks cannot be skipped.
   */
  private YunxinCallkitFragmentInVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull NERtcVideoView bigVideo, @NonNull View bigVideoSecurityMask,
      @NonNull InTheVideoCallBottomBar bottomBar, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flSmallVideo, @NonNull ImageView floatWindow,
      @NonNull RoundCornerImageView ivAvatar, @NonNull ImageView ivEar,
      @NonNull SecurityTipsView securityTips, @NonNull ImageView sendGift,
      @NonNull NERtcVideoView smallVideo, @NonNull View smallVideoSecurityMask,
      @NonNull TextureView textureView, @NonNull RelativeLayout textureViewContainer,
      @NonNull TextView tvBigVideoDesc, @NonNull TextView tvDuration, @NonNull TextView tvNickname,
      @NonNull TextView tvOtherMuteVideo, @NonNull TextView tvSmallVideoDesc) {
    this.rootView = rootView;
    this.bigVideo = bigVideo;
    this.bigVideoSecurityMask = bigVideoSecurityMask;
    this.bottomBar = bottomBar;
    this.clRoot = clRoot;
    this.flSmallVideo = flSmallVideo;
    this.floatWindow = floatWindow;
    this.ivAvatar = ivAvatar;
    this.ivEar = ivEar;
    this.securityTips = securityTips;
    this.sendGift = sendGift;
    this.smallVideo = smallVideo;
    this.smallVideoSecurityMask = smallVideoSecurityMask;
    this.textureView = textureView;
    this.textureViewContainer = textureViewContainer;
    this.tvBigVideoDesc = tvBigVideoDesc;
    this.tvDuration = tvDuration;
    this.tvNickname = tvNickname;
    this.tvOtherMuteVideo = tvOtherMuteVideo;
    this.tvSmallVideoDesc = tvSmallVideoDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hosts usually return this from their view-creation callback.
    return rootView;
  }

  @NonNull
  public static YunxinCallkitFragmentInVideoCallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not resolved against any container, so
    // the host that later adds the view decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunxinCallkitFragmentInVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so inflate returns the layout root rather
    // than the parent. The parent, when given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.yunxin_callkit_fragment_in_video_call, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunxinCallkitFragmentInVideoCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // A missing view breaks out of this labelled block, skipping the constructor and falling
    // through to the throw below.
    missingId: {
      id = R.id.big_video;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when no descendant has the id.
      NERtcVideoView bigVideo = ViewBindings.findChildViewById(rootView, id);
      if (bigVideo == null) {
        break missingId;
      }

      // Declared as plain View, so any view type with this id satisfies the lookup.
      id = R.id.big_video_security_mask;
      View bigVideoSecurityMask = ViewBindings.findChildViewById(rootView, id);
      if (bigVideoSecurityMask == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      InTheVideoCallBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_small_video;
      FrameLayout flSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (flSmallVideo == null) {
        break missingId;
      }

      id = R.id.float_window;
      ImageView floatWindow = ViewBindings.findChildViewById(rootView, id);
      if (floatWindow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_ear;
      ImageView ivEar = ViewBindings.findChildViewById(rootView, id);
      if (ivEar == null) {
        break missingId;
      }

      id = R.id.security_tips;
      SecurityTipsView securityTips = ViewBindings.findChildViewById(rootView, id);
      if (securityTips == null) {
        break missingId;
      }

      id = R.id.send_gift;
      ImageView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.small_video;
      NERtcVideoView smallVideo = ViewBindings.findChildViewById(rootView, id);
      if (smallVideo == null) {
        break missingId;
      }

      // Like the big-video mask, this is typed as plain View, so only the id's presence is
      // checked.
      id = R.id.small_video_security_mask;
      View smallVideoSecurityMask = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoSecurityMask == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.textureView_container;
      RelativeLayout textureViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (textureViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_big_video_desc;
      TextView tvBigVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBigVideoDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_other_mute_video;
      TextView tvOtherMuteVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMuteVideo == null) {
        break missingId;
      }

      id = R.id.tv_small_video_desc;
      TextView tvSmallVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallVideoDesc == null) {
        break missingId;
      }

      // Reached only when all 18 id lookups succeeded. rootView is cast again for the private
      // rootView field, and clRoot holds the same object.
      return new YunxinCallkitFragmentInVideoCallBinding((ConstraintLayout) rootView, bigVideo,
          bigVideoSecurityMask, bottomBar, clRoot, flSmallVideo, floatWindow, ivAvatar, ivEar,
          securityTips, sendGift, smallVideo, smallVideoSecurityMask, textureView,
          textureViewContainer, tvBigVideoDesc, tvDuration, tvNickname, tvOtherMuteVideo,
          tvSmallVideoDesc);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if tv_duration is absent, the name of R.id.tv_duration is resolved here.
    // getResourceName returns the full package:type/entry form of that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so the layout and this binding must keep
    // the same set of ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
