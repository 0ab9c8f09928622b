/*
 * Binds the contact-user dialog: a FrameLayout root containing four LinearLayout entries (accost,
 * private letter, audio call, video call) and two TextViews for the call types. Inflation and
 * binding are split, so the same lookups serve both a freshly inflated view and one the caller
 * passes straight to bind.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

public final class OneOnOneDialogContactUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAccost;

  @NonNull
  public final LinearLayout llPrivateLetter;

  /**
   * Declared as LinearLayout despite the rl prefix; bind assigns the lookup result to this type,
   * so a view of any other type under this id fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAudioCall;

  @NonNull
  public final LinearLayout rlVideoCall;

  @NonNull
  public final TextView tvAudioCall;

  @NonNull
  public final TextView tvVideoCall;

  private OneOnOneDialogContactUserBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAccost, @NonNull LinearLayout llPrivateLetter,
      @NonNull LinearLayout rlAudioCall, @NonNull LinearLayout rlVideoCall,
      @NonNull TextView tvAudioCall, @NonNull TextView tvVideoCall) {
    this.rootView = rootView;
    this.llAccost = llAccost;
    this.llPrivateLetter = llPrivateLetter;
    this.rlAudioCall = rlAudioCall;
    this.rlVideoCall = rlVideoCall;
    this.tvAudioCall = tvAudioCall;
    this.tvVideoCall = tvVideoCall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneOnOneDialogContactUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then gets no LayoutParams
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOnOneDialogContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: attachment is done afterwards with addView, so that bind receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.one_on_one_dialog_contact_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOnOneDialogContactUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Runs six lookups, each guarded. The first one that returns null breaks out of the block with
    // id still set to that view's id, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.ll_accost;
      LinearLayout llAccost = ViewBindings.findChildViewById(rootView, id);
      if (llAccost == null) {
        break missingId;
      }

      id = R.id.ll_private_letter;
      LinearLayout llPrivateLetter = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateLetter == null) {
        break missingId;
      }

      id = R.id.rl_audio_call;
      LinearLayout rlAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioCall == null) {
        break missingId;
      }

      id = R.id.rl_video_call;
      LinearLayout rlVideoCall = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all six children were found, so every public field is non-null as
      // annotated.
      return new OneOnOneDialogContactUserBinding((FrameLayout) rootView, llAccost, llPrivateLetter,
          rlAudioCall, rlVideoCall, tvAudioCall, tvVideoCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
