/*
 * Binds a small layout with a ConstraintLayout root and one image child, iv_super_like, exposing
 * both through typed fields. Both inflate overloads inflate the layout and delegate to bind. bind
 * finds the image by id and, if it is absent, throws a NullPointerException naming that id.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

public final class OneononeChatSuperLikeHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuperLike;

  private OneononeChatSuperLikeHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSuperLike) {
    this.rootView = rootView;
    this.ivSuperLike = ivSuperLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneononeChatSuperLikeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneononeChatSuperLikeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, then adds it to parent
    // when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.oneonone_chat_super_like_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneononeChatSuperLikeHolderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With a single lookup, reaching the code after this block means iv_super_like was not found
    // under rootView.
    missingId: {
      id = R.id.iv_super_like;
      ImageView ivSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperLike == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new OneononeChatSuperLikeHolderBinding((ConstraintLayout) rootView, ivSuperLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
