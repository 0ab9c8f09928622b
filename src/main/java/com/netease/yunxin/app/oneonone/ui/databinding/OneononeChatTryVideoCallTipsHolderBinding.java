/*
 * Binds the video-call tip layout: a ConstraintLayout root holding a title, a content text and a
 * call-now LinearLayout. Both inflate overloads inflate the layout with attach false and hand the
 * result to bind. bind looks up the three children by id in a fixed order and builds the binding
 * only if all are found; otherwise it throws a NullPointerException naming the first missing id.
 * The child ids match those in the audio tip binding, so the two differ only in the layout
 * resource they inflate.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

public final class OneononeChatTryVideoCallTipsHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCallNow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private OneononeChatTryVideoCallTipsHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCallNow, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCallNow = llCallNow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneononeChatTryVideoCallTipsHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout params in the root's XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneononeChatTryVideoCallTipsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand so that inflate returns the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.oneonone_chat_try_video_call_tips_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneononeChatTryVideoCallTipsHolderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing child, and a
    // found child moves on to the next check.
    missingId: {
      id = R.id.ll_call_now;
      LinearLayout llCallNow = ViewBindings.findChildViewById(rootView, id);
      if (llCallNow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children were found; the cast needs the root to be a ConstraintLayout.
      return new OneononeChatTryVideoCallTipsHolderBinding((ConstraintLayout) rootView, llCallNow,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
