/*
 * Binds the oneonone_recent_message_view_holder layout, whose root is a FrameLayout, to typed
 * fields. inflate produces the tree and passes its root to bind, which finds thirteen required
 * descendants by id in a fixed order. The binding is built only when all thirteen exist; otherwise
 * bind throws a NullPointerException naming the first missing id. The root is stored twice, once
 * privately for getRoot and once in the public rootView field, and both refer to the same
 * FrameLayout.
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

import com.fennedex.android.common.ui.imageview.RoundCornerImageView;
import com.netease.yunxin.app.oneonone.ui.R;

public final class OneononeRecentMessageViewHolderBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field; bind
   * gives both the same object.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Each public field holds a descendant found under its matching id, for example bottomLine from
   * R.id.bottom_line and ivAvatar from R.id.iv_avatar. All are non-null once the binding is built.
   */
  @NonNull
  public final TextView aitTv;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout flItemMain;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ImageView muteIv;

  @NonNull
  public final TextView nameTv;

  /**
   * This is the same FrameLayout as rootView_, not a child. bind passes the cast root for both
   * arguments, so changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView unreadTv;

  @NonNull
  public final View vOnlineStatus;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private OneononeRecentMessageViewHolderBinding(@NonNull FrameLayout rootView_,
      @NonNull TextView aitTv, @NonNull FrameLayout avatarLayout, @NonNull View bottomLine,
      @NonNull FrameLayout contentLayout, @NonNull FrameLayout flItemMain,
      @NonNull TextView infoTv, @NonNull RoundCornerImageView ivAvatar,
      @NonNull TextView messageTv, @NonNull ImageView muteIv, @NonNull TextView nameTv,
      @NonNull FrameLayout rootView, @NonNull TextView timeTv, @NonNull TextView unreadTv,
      @NonNull View vOnlineStatus) {
    this.rootView_ = rootView_;
    this.aitTv = aitTv;
    this.avatarLayout = avatarLayout;
    this.bottomLine = bottomLine;
    this.contentLayout = contentLayout;
    this.flItemMain = flItemMain;
    this.infoTv = infoTv;
    this.ivAvatar = ivAvatar;
    this.messageTv = messageTv;
    this.muteIv = muteIv;
    this.nameTv = nameTv;
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.unreadTv = unreadTv;
    this.vOnlineStatus = vOnlineStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent, so layout params on the XML root are ignored and the view is left
   * unattached.
   */
  @NonNull
  public static OneononeRecentMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneononeRecentMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so inflate returns the row root itself
    // rather than the parent. The parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.oneonone_recent_message_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneononeRecentMessageViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id unchanged, so the message after the block names
    // exactly that view; later views are not searched.
    missingId: {
      id = R.id.aitTv;
      TextView aitTv = ViewBindings.findChildViewById(rootView, id);
      if (aitTv == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_item_main;
      FrameLayout flItemMain = ViewBindings.findChildViewById(rootView, id);
      if (flItemMain == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.muteIv;
      ImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // No lookup is needed for rootView because it is the root itself. If the layout's root is
      // not a FrameLayout, this cast throws ClassCastException even when all earlier lookups
      // succeeded.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unreadTv;
      TextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      id = R.id.v_online_status;
      View vOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (vOnlineStatus == null) {
        break missingId;
      }

      return new OneononeRecentMessageViewHolderBinding((FrameLayout) rootView, aitTv, avatarLayout,
          bottomLine, contentLayout, flItemMain, infoTv, ivAvatar, messageTv, muteIv, nameTv,
          rootView1, timeTv, unreadTv, vOnlineStatus);
    }
    // Turns the failing int id into its resource name; for example, a missing v_online_status
    // gives a message ending in :id/v_online_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
