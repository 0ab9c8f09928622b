/*
 * Exposes 24 views of message_video_call_layout as public final fields, together with static
 * factories that create or attach the binding. The fields are ten ImageViews, six TextViews, five
 * LinearLayouts, two NERtcVideoViews and one RelativeLayout. Every inflate overload passes that
 * layout resource to ViewDataBinding.inflateInternal. The bind overloads resolve an existing root
 * view through the same resource. The short overloads supply
 * DataBindingUtil.getDefaultComponent(). The subclass constructor sets every field value, so this
 * class only stores views and creates bindings.
 */
package com.fennedex.message.databinding;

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

import com.fennedex.message.R;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

/**
 * The layout's root view has no field here and can be reached through getRoot().
 */
public abstract class MessageVideoCallLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView callRootView;

  @NonNull
  public final ImageView callRootViewShadow;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivCallUser;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout llyAccept;

  @NonNull
  public final LinearLayout llyCancel;

  @NonNull
  public final LinearLayout llyDialogOperation;

  @NonNull
  public final LinearLayout llyInvitedOperation;

  @NonNull
  public final LinearLayout llyReject;

  /**
   * Declared as NERtcVideoView, so the view at this ID in the layout must be that type or a
   * subtype, or the subclass cast throws.
   */
  @NonNull
  public final NERtcVideoView localVideoView;

  @NonNull
  public final TextView messageCallTime;

  /**
   * Has the same type as localVideoView, so a swap between the two in the subclass would still
   * type-check while exposing the wrong view.
   */
  @NonNull
  public final NERtcVideoView remoteVideoView;

  @NonNull
  public final RelativeLayout rlyTopUserInfo;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCallComment;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters arrive in alphabetical order by field name, not in layout order. Many share a type,
   * for example ten ImageViews, so the subclass must place each view in its exact position,
   * because a misplaced argument of the same type still type-checks.
   */
  protected MessageVideoCallLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView callRootView, ImageView callRootViewShadow,
      ImageView ivAccept, ImageView ivCallUser, ImageView ivCameraSwitch, ImageView ivCancel,
      ImageView ivHangup, ImageView ivMute, ImageView ivReject, ImageView ivSpeaker,
      LinearLayout llyAccept, LinearLayout llyCancel, LinearLayout llyDialogOperation,
      LinearLayout llyInvitedOperation, LinearLayout llyReject, NERtcVideoView localVideoView,
      TextView messageCallTime, NERtcVideoView remoteVideoView, RelativeLayout rlyTopUserInfo,
      TextView tvAccept, TextView tvCallComment, TextView tvCancel, TextView tvReject,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callRootView = callRootView;
    this.callRootViewShadow = callRootViewShadow;
    this.ivAccept = ivAccept;
    this.ivCallUser = ivCallUser;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivCancel = ivCancel;
    this.ivHangup = ivHangup;
    this.ivMute = ivMute;
    this.ivReject = ivReject;
    this.ivSpeaker = ivSpeaker;
    this.llyAccept = llyAccept;
    this.llyCancel = llyCancel;
    this.llyDialogOperation = llyDialogOperation;
    this.llyInvitedOperation = llyInvitedOperation;
    this.llyReject = llyReject;
    this.localVideoView = localVideoView;
    this.messageCallTime = messageCallTime;
    this.remoteVideoView = remoteVideoView;
    this.rlyTopUserInfo = rlyTopUserInfo;
    this.tvAccept = tvAccept;
    this.tvCallComment = tvCallComment;
    this.tvCancel = tvCancel;
    this.tvReject = tvReject;
    this.tvUserName = tvUserName;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static MessageVideoCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageVideoCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageVideoCallLayoutBinding>inflateInternal(inflater, R.layout.message_video_call_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessageVideoCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so no parent layout params are applied to the
   * root.
   */
  @Deprecated
  @NonNull
  public static MessageVideoCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageVideoCallLayoutBinding>inflateInternal(inflater, R.layout.message_video_call_layout, null, false, component);
  }

  public static MessageVideoCallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that view is the root of an inflated message_video_call_layout.
   */
  @Deprecated
  public static MessageVideoCallLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MessageVideoCallLayoutBinding)bind(component, view, R.layout.message_video_call_layout);
  }
}
