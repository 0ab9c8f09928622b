/*
 * Wraps the pre-call fragment layout, whose ConstraintLayout root holds the avatar, background,
 * nick, title and subtitle views. It also holds cancel, accept and reject images with their text
 * labels, plus the llInvite and rlInvited containers. bind looks up fourteen child views by id and
 * takes clRoot from the root itself. It throws on the first missing view, so every public field of
 * a built instance is non-null.
 */
package com.fennedex.android.rtc.yunxincallkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennedex.android.common.ui.imageview.RoundCornerImageView;
import com.fennedex.android.rtc.yunxincallkit.R;

public final class YunxinCallkitFragmentCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot and the private rootView refer to the same ConstraintLayout, since bind uses the root
   * for both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivInviteCancel;

  @NonNull
  public final ImageView ivInvitedAccept;

  @NonNull
  public final ImageView ivInvitedReject;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final RelativeLayout rlInvited;

  @NonNull
  public final TextView tvInviteCancel;

  @NonNull
  public final TextView tvInvitedAccept;

  @NonNull
  public final TextView tvInvitedReject;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private YunxinCallkitFragmentCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flAvatar,
      @NonNull RoundCornerImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivInviteCancel, @NonNull ImageView ivInvitedAccept,
      @NonNull ImageView ivInvitedReject, @NonNull LinearLayout llInvite,
      @NonNull RelativeLayout rlInvited, @NonNull TextView tvInviteCancel,
      @NonNull TextView tvInvitedAccept, @NonNull TextView tvInvitedReject,
      @NonNull TextView tvNick, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivInviteCancel = ivInviteCancel;
    this.ivInvitedAccept = ivInvitedAccept;
    this.ivInvitedReject = ivInvitedReject;
    this.llInvite = llInvite;
    this.rlInvited = rlInvited;
    this.tvInviteCancel = tvInviteCancel;
    this.tvInvitedAccept = tvInvitedAccept;
    this.tvInvitedReject = tvInvitedReject;
    this.tvNick = tvNick;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received, the same object as clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunxinCallkitFragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunxinCallkitFragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added to parent afterwards,
    // and parent then must not be null.
    View root = inflater.inflate(R.layout.yunxin_callkit_fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunxinCallkitFragmentCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the view that failed.
    missingId: {
      // The root view itself serves as clRoot, so no lookup or null check is needed. The cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_invite_cancel;
      ImageView ivInviteCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCancel == null) {
        break missingId;
      }

      id = R.id.iv_invited_accept;
      ImageView ivInvitedAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitedAccept == null) {
        break missingId;
      }

      id = R.id.iv_invited_reject;
      ImageView ivInvitedReject = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitedReject == null) {
        break missingId;
      }

      // Container views follow the same rule as leaf views. A missing ll_invite stops binding even
      // if every later view exists.
      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.rl_invited;
      RelativeLayout rlInvited = ViewBindings.findChildViewById(rootView, id);
      if (rlInvited == null) {
        break missingId;
      }

      id = R.id.tv_invite_cancel;
      TextView tvInviteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCancel == null) {
        break missingId;
      }

      id = R.id.tv_invited_accept;
      TextView tvInvitedAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedAccept == null) {
        break missingId;
      }

      id = R.id.tv_invited_reject;
      TextView tvInvitedReject = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedReject == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // tv_title is the last lookup, so reaching the constructor below means all fourteen found
      // views are non-null.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root that getRoot returns, and once as
      // clRoot.
      return new YunxinCallkitFragmentCallBinding((ConstraintLayout) rootView, clRoot, flAvatar,
          ivAvatar, ivBg, ivInviteCancel, ivInvitedAccept, ivInvitedReject, llInvite, rlInvited,
          tvInviteCancel, tvInvitedAccept, tvInvitedReject, tvNick, tvSubtitle, tvTitle);
    }
    // Example: a layout without tv_subtitle passes the first twelve lookups and breaks with id
    // equal to R.id.tv_subtitle. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
