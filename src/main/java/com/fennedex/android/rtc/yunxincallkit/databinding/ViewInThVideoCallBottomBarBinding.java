/*
 * Wraps the video-call bottom bar layout, a LinearLayout root with five ImageViews. It adds camera
 * on/off and camera switch views to the three of the audio bar. The inflate overloads funnel into
 * bind, which resolves the views in a fixed order and throws on the first absent one. Every public
 * field is therefore non-null once an instance exists.
 */
package com.fennedex.android.rtc.yunxincallkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennedex.android.rtc.yunxincallkit.R;

public final class ViewInThVideoCallBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivOpenOrCloseCamera;

  @NonNull
  public final ImageView ivSwitchCamera;

  private ViewInThVideoCallBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivHangup, @NonNull ImageView ivMicrophone,
      @NonNull ImageView ivOpenOrCloseCamera, @NonNull ImageView ivSwitchCamera) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivHangup = ivHangup;
    this.ivMicrophone = ivMicrophone;
    this.ivOpenOrCloseCamera = ivOpenOrCloseCamera;
    this.ivSwitchCamera = ivSwitchCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInThVideoCallBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInThVideoCallBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards only when attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_in_th_video_call_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInThVideoCallBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is audio, hangup, microphone, camera on/off, camera switch. When several views
    // are missing, only the first in that order is reported.
    missingId: {
      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView ivHangup = ViewBindings.findChildViewById(rootView, id);
      if (ivHangup == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.iv_openOrCloseCamera;
      ImageView ivOpenOrCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenOrCloseCamera == null) {
        break missingId;
      }

      id = R.id.iv_switchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new ViewInThVideoCallBottomBarBinding((LinearLayout) rootView, ivAudio, ivHangup,
          ivMicrophone, ivOpenOrCloseCamera, ivSwitchCamera);
    }
    // id still holds the id of the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
