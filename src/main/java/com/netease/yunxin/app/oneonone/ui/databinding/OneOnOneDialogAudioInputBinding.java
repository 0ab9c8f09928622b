/*
 * Holds typed references to the audio input dialog layout: a ConstraintLayout root with a text
 * prompt, a frame, a delete icon, a Lottie animation, a RingBar and a description text. bind looks
 * up the children one at a time by id and builds the binding only when all are found. Both inflate
 * overloads route through bind.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.view.RingBar;

public final class OneOnOneDialogAudioInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatMessageInputAudioTv;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RingBar rb;

  /**
   * This is the same object as the private rootView: bind assigns it from the root itself, not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView tvDesc;

  private OneOnOneDialogAudioInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatMessageInputAudioTv, @NonNull FrameLayout fl,
      @NonNull ImageView ivDelete, @NonNull LottieAnimationView lottieView, @NonNull RingBar rb,
      @NonNull ConstraintLayout rootview, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.chatMessageInputAudioTv = chatMessageInputAudioTv;
    this.fl = fl;
    this.ivDelete = ivDelete;
    this.lottieView = lottieView;
    this.rb = rb;
    this.rootview = rootview;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneOnOneDialogAudioInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOnOneDialogAudioInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that its LayoutParams type is used for the root, but never attaches during
    // inflation, so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.one_on_one_dialog_audio_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOnOneDialogAudioInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null; id always holds the id last looked
    // up, and that is the id the error message reports.
    missingId: {
      id = R.id.chat_message_input_audio_tv;
      TextView chatMessageInputAudioTv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputAudioTv == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rb;
      RingBar rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      // No lookup is done here because this field is the root; id stays at R.id.rb, and this step
      // fails only with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new OneOnOneDialogAudioInputBinding((ConstraintLayout) rootView, chatMessageInputAudioTv,
          fl, ivDelete, lottieView, rb, rootview, tvDesc);
    }
    // Example: if both fl and tv_desc are absent, the block breaks at fl, so only the fl name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
