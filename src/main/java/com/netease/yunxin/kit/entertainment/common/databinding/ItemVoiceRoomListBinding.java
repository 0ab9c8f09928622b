/*
 * Binds the item_voice_room_list layout, a ConstraintLayout root with two ImageViews for the room
 * background and a type icon, a plain mask view, and four TextViews for the current music, the
 * anchor name, the member count and the room name. inflate creates the root and hands it to bind,
 * and bind can also wrap a root that was already inflated. bind requires all seven children and
 * returns a binding whose fields are each non-null.
 */
package com.netease.yunxin.kit.entertainment.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.entertainment.common.R;

public final class ItemVoiceRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentPlayMusic;

  @NonNull
  public final ImageView ivChatRoomBg;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView tvChatRoomAnchorName;

  @NonNull
  public final TextView tvChatRoomMemberNum;

  @NonNull
  public final TextView tvChatRoomName;

  private ItemVoiceRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentPlayMusic, @NonNull ImageView ivChatRoomBg,
      @NonNull ImageView ivType, @NonNull View mask, @NonNull TextView tvChatRoomAnchorName,
      @NonNull TextView tvChatRoomMemberNum, @NonNull TextView tvChatRoomName) {
    this.rootView = rootView;
    this.currentPlayMusic = currentPlayMusic;
    this.ivChatRoomBg = ivChatRoomBg;
    this.ivType = ivType;
    this.mask = mask;
    this.tvChatRoomAnchorName = tvChatRoomAnchorName;
    this.tvChatRoomMemberNum = tvChatRoomMemberNum;
    this.tvChatRoomName = tvChatRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not resolved from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only resolves layout params, and the addView below
    // attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_voice_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomListBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order and each writes its ID to id first; if the first six
    // resolve but tv_chat_room_name is missing, the break leaves id on that ID and the return is
    // skipped.
    missingId: {
      id = R.id.current_play_music;
      TextView currentPlayMusic = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayMusic == null) {
        break missingId;
      }

      id = R.id.iv_chat_room_bg;
      ImageView ivChatRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tv_chat_room_anchor_name;
      TextView tvChatRoomAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_chat_room_member_num;
      TextView tvChatRoomMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_chat_room_name;
      TextView tvChatRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemVoiceRoomListBinding((ConstraintLayout) rootView, currentPlayMusic, ivChatRoomBg,
          ivType, mask, tvChatRoomAnchorName, tvChatRoomMemberNum, tvChatRoomName);
    }
    // Only reached by a break; the message carries the resource name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
