/*
 * Holds direct references to every view of the P2P chat page layout through view binding. inflate
 * builds the view tree without attaching it, adds it to the parent afterwards if asked, and hands
 * the root to bind. bind looks up each required id under the root in a fixed order. It builds the
 * holder only when every lookup succeeds and otherwise throws, naming the first id not found. The
 * root view also serves as llP2pRoot, so the layout root must be a ConstraintLayout. Once
 * construction succeeds, all fields are final and non-null.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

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
import com.netease.yunxin.app.oneonone.ui.R;

/**
 * P2P 聊天页面
 */
public final class OneononeActivityP2pChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llP2pRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RoundCornerImageView ivTitleUserAvatar;

  /**
   * 用户一头像
   */
  @NonNull
  public final RoundCornerImageView ivToolbarAvatarLeft;

  /**
   * 用户二头像
   */
  @NonNull
  public final RoundCornerImageView ivToolbarAvatarRight;

  /**
   * 双人模式中间爱心
   */
  @NonNull
  public final ImageView ivToolbarImageLoveIcon;

  /**
   * Filled by casting the root view, not by a child lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout llP2pRoot;

  /**
   * two user model title
   */
  @NonNull
  public final LinearLayout llTitleTwoUserInfo;

  @NonNull
  public final LinearLayout llTitleUserInfo;

  @NonNull
  public final RelativeLayout rlToolbarLoveContainer;

  @NonNull
  public final TextView tvTitleUserName;

  @NonNull
  public final TextView tvToolbarImageLoveNumber;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private OneononeActivityP2pChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chatContainer, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivSetting,
      @NonNull RoundCornerImageView ivTitleUserAvatar,
      @NonNull RoundCornerImageView ivToolbarAvatarLeft,
      @NonNull RoundCornerImageView ivToolbarAvatarRight, @NonNull ImageView ivToolbarImageLoveIcon,
      @NonNull ConstraintLayout llP2pRoot, @NonNull LinearLayout llTitleTwoUserInfo,
      @NonNull LinearLayout llTitleUserInfo, @NonNull RelativeLayout rlToolbarLoveContainer,
      @NonNull TextView tvTitleUserName, @NonNull TextView tvToolbarImageLoveNumber) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivSetting = ivSetting;
    this.ivTitleUserAvatar = ivTitleUserAvatar;
    this.ivToolbarAvatarLeft = ivToolbarAvatarLeft;
    this.ivToolbarAvatarRight = ivToolbarAvatarRight;
    this.ivToolbarImageLoveIcon = ivToolbarImageLoveIcon;
    this.llP2pRoot = llP2pRoot;
    this.llTitleTwoUserInfo = llTitleTwoUserInfo;
    this.llTitleUserInfo = llTitleUserInfo;
    this.rlToolbarLoveContainer = rlToolbarLoveContainer;
    this.tvTitleUserName = tvTitleUserName;
    this.tvToolbarImageLoveNumber = tvToolbarImageLoveNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneononeActivityP2pChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneononeActivityP2pChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent then only
    // supplies layout params, and the view is added explicitly on the next line. A null parent
    // with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.oneonone_activity_p2p_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneononeActivityP2pChatBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // For example, if chat_container and cl_header are found but iv_back is not, the block exits
    // at the third check. id then holds iv_back's id, and the ids after it are never searched.
    missingId: {
      id = R.id.chat_container;
      // ViewBindings.findChildViewById searches the descendants of rootView, so an id nested
      // deeper in the tree is still found.
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_title_user_avatar;
      RoundCornerImageView ivTitleUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_avatar_left;
      RoundCornerImageView ivToolbarAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_avatar_right;
      RoundCornerImageView ivToolbarAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_image_love_icon;
      ImageView ivToolbarImageLoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarImageLoveIcon == null) {
        break missingId;
      }

      // There is no id lookup here, so this step cannot break out and leaves id unchanged. A root
      // that is not a ConstraintLayout throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout llP2pRoot = (ConstraintLayout) rootView;

      id = R.id.ll_title_two_user_info;
      LinearLayout llTitleTwoUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTwoUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_title_user_info;
      LinearLayout llTitleUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_love_container;
      RelativeLayout rlToolbarLoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarLoveContainer == null) {
        break missingId;
      }

      id = R.id.tv_title_user_name;
      TextView tvTitleUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUserName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_image_love_number;
      TextView tvToolbarImageLoveNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarImageLoveNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups returned a view.
      return new OneononeActivityP2pChatBinding((ConstraintLayout) rootView, chatContainer,
          clHeader, ivBack, ivBg, ivSetting, ivTitleUserAvatar, ivToolbarAvatarLeft,
          ivToolbarAvatarRight, ivToolbarImageLoveIcon, llP2pRoot, llTitleTwoUserInfo,
          llTitleUserInfo, rlToolbarLoveContainer, tvTitleUserName, tvToolbarImageLoveNumber);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any later missing ids stay unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
