/*
 * Binds a tip layout made of a title, a content text and a LinearLayout call-now row inside a
 * ConstraintLayout root. The inflate overloads inflate the layout and route through bind, which
 * checks ll_call_now, tv_content and tv_title in that order. The binding is built only if all
 * three exist. A missing one stops bind with a NullPointerException naming the first id not found.
 * The shape matches the video tip binding, but each class inflates its own layout resource.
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

public final class OneononeChatTryAudioCallTipsHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the call-now action; this class attaches no click listener to it.
   */
  @NonNull
  public final LinearLayout llCallNow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private OneononeChatTryAudioCallTipsHolderBinding(@NonNull ConstraintLayout rootView,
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
  public static OneononeChatTryAudioCallTipsHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static OneononeChatTryAudioCallTipsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oneonone_chat_try_audio_call_tips_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneononeChatTryAudioCallTipsHolderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: with ll_call_now and tv_content present but tv_title absent, the third check breaks
    // out with id equal to R.id.tv_title.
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

      return new OneononeChatTryAudioCallTipsHolderBinding((ConstraintLayout) rootView, llCallNow,
          tvContent, tvTitle);
    }
    // id holds the failed lookup's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
