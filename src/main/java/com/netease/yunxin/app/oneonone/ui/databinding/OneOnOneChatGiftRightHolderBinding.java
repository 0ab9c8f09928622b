/*
 * Binds the right-side gift holder layout, whose FrameLayout root must contain an ImageView and
 * two TextViews. Control runs from inflate to bind to the private constructor. bind checks the
 * children one by one and stops at the first absent ID, which it reports by resource name in a
 * NullPointerException. Each view reference is final and set once.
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
public final class OneOnOneChatGiftRightHolderBinding implements ViewBinding {
  // Same object that getRoot returns; it is the view bind was called with.
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView ivGift;

  @NonNull public final TextView tvGiftInfo;

  @NonNull public final TextView tvSendGift;

  private OneOnOneChatGiftRightHolderBinding(@NonNull FrameLayout rootView,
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
  public static OneOnOneChatGiftRightHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneOnOneChatGiftRightHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching waits for the check below.
    View root = inflater.inflate(R.layout.one_on_one_chat_gift_right_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneOnOneChatGiftRightHolderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and falls through to the throw.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_info;
      TextView tvGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInfo == null) {
        break missingId;
      }

      // Last of the three lookups; getting past it means every required child was found.
      id = R.id.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      return new OneOnOneChatGiftRightHolderBinding((FrameLayout) rootView, ivGift, tvGiftInfo,
          tvSendGift);
    }
    // Looks up the resource name of the ID that failed, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
