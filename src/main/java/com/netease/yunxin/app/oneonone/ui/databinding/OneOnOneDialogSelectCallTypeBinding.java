/*
 * Gives typed access to the call-type selection dialog: a RelativeLayout root with audio and video
 * rows, each a RelativeLayout with a TextView label. Both inflate overloads lead into bind. bind
 * finds the four children by id and either returns a complete binding or throws, naming the first
 * child it could not find.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

public final class OneOnOneDialogSelectCallTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAudioCall;

  @NonNull
  public final RelativeLayout rlVideoCall;

  @NonNull
  public final TextView tvAudioCall;

  @NonNull
  public final TextView tvVideoCall;

  private OneOnOneDialogSelectCallTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAudioCall, @NonNull RelativeLayout rlVideoCall,
      @NonNull TextView tvAudioCall, @NonNull TextView tvVideoCall) {
    this.rootView = rootView;
    this.rlAudioCall = rlAudioCall;
    this.rlVideoCall = rlVideoCall;
    this.tvAudioCall = tvAudioCall;
    this.tvVideoCall = tvVideoCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneOnOneDialogSelectCallTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as LayoutParams; use the
    // three-argument overload to supply a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOnOneDialogSelectCallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_on_one_dialog_select_call_type, parent, false);
    // When attaching, parent must be non-null; addView puts the root after parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOnOneDialogSelectCallTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is rl_audio_call, rl_video_call, tv_audio_call, tv_video_call; when several are
    // absent, this order decides which id is reported.
    missingId: {
      id = R.id.rl_audio_call;
      RelativeLayout rlAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioCall == null) {
        break missingId;
      }

      id = R.id.rl_video_call;
      RelativeLayout rlVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoCall == null) {
        break missingId;
      }

      id = R.id.tv_audio_call;
      TextView tvAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCall == null) {
        break missingId;
      }

      id = R.id.tv_video_call;
      TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; calling bind on another
      // view type throws ClassCastException here, after all lookups have succeeded.
      return new OneOnOneDialogSelectCallTypeBinding((RelativeLayout) rootView, rlAudioCall,
          rlVideoCall, tvAudioCall, tvVideoCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
