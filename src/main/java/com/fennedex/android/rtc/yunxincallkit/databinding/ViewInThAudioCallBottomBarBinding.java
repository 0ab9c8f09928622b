/*
 * Wraps the audio-call bottom bar layout, a LinearLayout root with three ImageViews: ivAudio,
 * ivHangup and ivMicrophone. Both inflate overloads end in bind. bind looks up each view by id and
 * throws if any is absent, so a built instance never holds a null field.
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

public final class ViewInThAudioCallBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivMicrophone;

  private ViewInThAudioCallBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivHangup, @NonNull ImageView ivMicrophone) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivHangup = ivHangup;
    this.ivMicrophone = ivMicrophone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInThAudioCallBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInThAudioCallBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent by hand afterwards, so bind always runs on
    // the same root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_in_th_audio_call_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInThAudioCallBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. Breaking out of this labelled block therefore
    // leaves id naming the first view that was not found.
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

      return new ViewInThAudioCallBottomBarBinding((LinearLayout) rootView, ivAudio, ivHangup,
          ivMicrophone);
    }
    // For example, if iv_hangup is missing, id still holds R.id.iv_hangup here. The message then
    // ends with its full resource name, of the form package:id/iv_hangup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
