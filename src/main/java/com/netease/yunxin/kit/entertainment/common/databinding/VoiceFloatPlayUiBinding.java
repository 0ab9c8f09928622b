/*
 * Binds the voice_float_play_ui layout: a HeadImageView avatar and a close image under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks up the avatar
 * and then the close button, and throws with the resource name of the first id it cannot find.
 */
package com.netease.yunxin.kit.entertainment.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.entertainment.common.R;
import com.netease.yunxin.kit.entertainment.common.widget.HeadImageView;

public final class VoiceFloatPlayUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id iv_avatar must be a HeadImageView.
   */
  @NonNull
  public final HeadImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  private VoiceFloatPlayUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadImageView ivAvatar, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceFloatPlayUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false, so parent only supplies layout parameters. When
   * attachToParent is true, addView is called on it, so it must not be null.
   */
  @NonNull
  public static VoiceFloatPlayUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_float_play_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceFloatPlayUiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // Assigning to HeadImageView casts the result, so a view of another class under this id
      // throws ClassCastException rather than reaching the null check.
      HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VoiceFloatPlayUiBinding((ConstraintLayout) rootView, ivAvatar, ivClose);
    }
    // Reached only after a break. If the avatar is found but the close image is not, the message
    // names iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
