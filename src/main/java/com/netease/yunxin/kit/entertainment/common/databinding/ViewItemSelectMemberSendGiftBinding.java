/*
 * Exposes the avatar frame, the HeadImageView avatar, the selected-background image and the text
 * of the view_item_select_member_send_gift layout under a ConstraintLayout root. inflate creates
 * the tree and passes it to bind. bind resolves the four ids one after another and stops at the
 * first one that returns null. It then throws with that id's resource name, so callers either get
 * all four views or an exception, never a partial binding.
 */
package com.netease.yunxin.kit.entertainment.common.databinding;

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

import com.netease.yunxin.kit.entertainment.common.R;
import com.netease.yunxin.kit.entertainment.common.widget.HeadImageView;

public final class ViewItemSelectMemberSendGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  /**
   * Typed as HeadImageView, so the view with id iv_avatar must be of that class.
   */
  @NonNull
  public final HeadImageView ivAvatar;

  @NonNull
  public final ImageView ivSelectedBg;

  @NonNull
  public final TextView tv;

  private ViewItemSelectMemberSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull HeadImageView ivAvatar,
      @NonNull ImageView ivSelectedBg, @NonNull TextView tv) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivSelectedBg = ivSelectedBg;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSelectMemberSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching. If attachToParent is true, addView
   * attaches it afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static ViewItemSelectMemberSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_select_member_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSelectMemberSendGiftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Lookup order is fl_avatar, iv_avatar, iv_selected_bg, tv. When more than one view is
    // missing, this order decides which id the error names.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // A view with this id that is not a HeadImageView throws ClassCastException on assignment
      // instead of reaching the null check.
      HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_selected_bg;
      ImageView ivSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewItemSelectMemberSendGiftBinding((ConstraintLayout) rootView, flAvatar,
          ivAvatar, ivSelectedBg, tv);
    }
    // id still holds the lookup that failed; if only tv is absent, the message names tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
