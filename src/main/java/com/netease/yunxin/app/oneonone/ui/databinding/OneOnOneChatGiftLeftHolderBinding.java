/*
 * Binds the left-side gift holder layout: a FrameLayout root with an ImageView and two TextViews
 * that must all be present. inflate loads the layout and passes it to bind. bind looks up the
 * three children by ID in turn and builds the instance only when all are found. The first missing
 * child stops the lookup and is named in the thrown NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

/** A view binding class for a layout file. */
@SuppressWarnings({"UnusedBuilderBinding", "deprecation"})
public final class OneOnOneChatGiftLeftHolderBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView ivGift;

  @NonNull public final TextView tvGiftInfo;

  @NonNull public final TextView tvSendGift;

  // Only bind calls this, after all three lookups returned non-null.
  private OneOnOneChatGiftLeftHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGift, @NonNull TextView tvGiftInfo,
      @NonNull TextView tvSendGift) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGiftInfo = tvGiftInfo;
    this.tvSendGift = tvSendGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneOnOneChatGiftLeftHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOnOneChatGiftLeftHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the add happens only through the explicit addView below, and only
    // on request.
    View root = inflater.inflate(R.layout.one_on_one_chat_gift_left_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOnOneChatGiftLeftHolderBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up, so a break can report it.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // Order matters for errors only: if both iv_gift and tv_gift_info were absent, the message
      // would name iv_gift.
      id = R.id.tv_gift_info;
      TextView tvGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      return new OneOnOneChatGiftLeftHolderBinding((FrameLayout) rootView, ivGift, tvGiftInfo,
          tvSendGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
