/*
 * Binds the rv_item_user_info layout, rooted at a ConstraintLayout, to nineteen typed child
 * fields, among them an AlbumsRecycleView. Either inflate overload produces the tree and passes
 * its root to bind. bind looks each child up by id in a fixed order and builds the binding only
 * when all nineteen are present. A missing child stops the search and throws a
 * NullPointerException carrying that id's resource name, and a root of another type throws
 * ClassCastException at the final cast. The fields are final, so a binding always refers to one
 * tree.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.view.AlbumsRecycleView;

public final class RvItemUserInfoBinding implements ViewBinding {
  /**
   * The root of the inflated tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup result is cast to AlbumsRecycleView when it is assigned in bind. If the
   * view at R.id.albumView has another type, that assignment throws ClassCastException rather than
   * NullPointerException.
   */
  @NonNull
  public final AlbumsRecycleView albumView;

  /**
   * Each remaining public field maps to the id with the matching snake_case name, for example
   * tvAgeValue from R.id.tv_age_value. bind checks every one for null before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlHobby;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tvAgeValue;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * viewGap and the two viewLine fields are typed as plain View, so any widget type at those ids
   * is accepted.
   */
  @NonNull
  public final View viewGap;

  @NonNull
  public final View viewLineAlbum;

  @NonNull
  public final View viewLineGift;

  /**
   * Private; bind is the only caller and passes already-checked views in declaration order.
   */
  private RvItemUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlbumsRecycleView albumView, @NonNull ConstraintLayout clNickname,
      @NonNull ImageView ivBg, @NonNull LinearLayout llGift, @NonNull RelativeLayout rlAge,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlHobby,
      @NonNull RelativeLayout rlWeight, @NonNull TextView tvAgeValue, @NonNull TextView tvAlbum,
      @NonNull TextView tvBaseInfo, @NonNull TextView tvDesc, @NonNull TextView tvGiftTitle,
      @NonNull TextView tvHeightValue, @NonNull TextView tvNickname,
      @NonNull TextView tvWeightValue, @NonNull View viewGap, @NonNull View viewLineAlbum,
      @NonNull View viewLineGift) {
    this.rootView = rootView;
    this.albumView = albumView;
    this.clNickname = clNickname;
    this.ivBg = ivBg;
    this.llGift = llGift;
    this.rlAge = rlAge;
    this.rlHeight = rlHeight;
    this.rlHobby = rlHobby;
    this.rlWeight = rlWeight;
    this.tvAgeValue = tvAgeValue;
    this.tvAlbum = tvAlbum;
    this.tvBaseInfo = tvBaseInfo;
    this.tvDesc = tvDesc;
    this.tvGiftTitle = tvGiftTitle;
    this.tvHeightValue = tvHeightValue;
    this.tvNickname = tvNickname;
    this.tvWeightValue = tvWeightValue;
    this.viewGap = viewGap;
    this.viewLineAlbum = viewLineAlbum;
    this.viewLineGift = viewLineGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params on the XML root are dropped and nothing is
   * attached.
   */
  @NonNull
  public static RvItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent.
    // Attaching, when asked for, happens afterwards, and bind still receives the root.
    View root = inflater.inflate(R.layout.rv_item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id left at the failing id. Lookups run in declaration
    // order, so if both tv_desc and view_gap are missing, only tv_desc is reported.
    missingId: {
      id = R.id.albumView;
      AlbumsRecycleView albumView = ViewBindings.findChildViewById(rootView, id);
      if (albumView == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_hobby;
      RelativeLayout rlHobby = ViewBindings.findChildViewById(rootView, id);
      if (rlHobby == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tv_age_value;
      TextView tvAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeValue == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_base_info;
      TextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      id = R.id.view_gap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      id = R.id.view_line_album;
      View viewLineAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewLineAlbum == null) {
        break missingId;
      }

      id = R.id.view_line_gift;
      View viewLineGift = ViewBindings.findChildViewById(rootView, id);
      if (viewLineGift == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast assumes a
      // ConstraintLayout root.
      return new RvItemUserInfoBinding((ConstraintLayout) rootView, albumView, clNickname, ivBg,
          llGift, rlAge, rlHeight, rlHobby, rlWeight, tvAgeValue, tvAlbum, tvBaseInfo, tvDesc,
          tvGiftTitle, tvHeightValue, tvNickname, tvWeightValue, viewGap, viewLineAlbum,
          viewLineGift);
    }
    // getResourceName yields the package-qualified name; for example, a missing view_line_gift
    // ends the message with :id/view_line_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
