/*
 * Binds a contact list row: a ConstraintLayout root with an avatar, a gender view, a VIP icon, a
 * nickname and three labels for follow, friend and intimacy. The inflate overloads inflate the row
 * layout and pass it to bind, which fetches the seven children by id in declaration order. The
 * binding is made only when every child is found. The first absent id ends bind with a
 * NullPointerException that names it. Each field is final, so one binding maps to one row view for
 * its lifetime.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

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

import com.fennedex.android.common.ui.imageview.RoundCornerImageView;
import com.fennedex.base.views.AdapterView;
import com.netease.yunxin.app.oneonone.ui.R;

public final class OneononeContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This AdapterView is the class imported from the shared base views package, not
   * android.widget.AdapterView.
   */
  @NonNull
  public final AdapterView avGender;

  /**
   * Rounded image view holding the avatar; its corner drawing lives in that view class, not here.
   */
  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvNickname;

  /**
   * Called only from bind once all seven lookups have succeeded, so no argument is null.
   */
  private OneononeContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdapterView avGender, @NonNull RoundCornerImageView ivAvatar,
      @NonNull ImageView ivVip, @NonNull TextView tvFollow, @NonNull TextView tvFriend,
      @NonNull TextView tvIntimacy, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.avGender = avGender;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.tvFollow = tvFollow;
    this.tvFriend = tvFriend;
    this.tvIntimacy = tvIntimacy;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneononeContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static OneononeContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the row's own root, which bind needs; a
    // parent passed here only supplies layout params.
    View root = inflater.inflate(R.layout.oneonone_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneononeContactItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: a row layout lacking iv_vip passes av_gender and iv_avatar, then breaks on the
    // third check with id equal to R.id.iv_vip.
    missingId: {
      id = R.id.av_gender;
      AdapterView avGender = ViewBindings.findChildViewById(rootView, id);
      if (avGender == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout.
      return new OneononeContactItemBinding((ConstraintLayout) rootView, avGender, ivAvatar, ivVip,
          tvFollow, tvFriend, tvIntimacy, tvNickname);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
