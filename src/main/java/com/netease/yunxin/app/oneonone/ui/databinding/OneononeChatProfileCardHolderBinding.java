/*
 * Binds a card layout of profile-related views, giving typed fields for its seventeen child views
 * plus the CardView root. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up every
 * child by id in a fixed order and builds the instance only once all of them are found. The first
 * missing id aborts with an exception that names it. Fields are final and set once in the private
 * constructor, so a binding refers to one view tree for its whole life.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennedex.android.common.ui.audio.CommonAudioPlayView;
import com.netease.yunxin.app.oneonone.ui.R;

public final class OneononeChatProfileCardHolderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to CardView, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivRealPerson;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llAuthStatus;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llRealPerson;

  /**
   * Audio playback view from a shared UI library; like every field here it is non-null once bind
   * returns.
   */
  @NonNull
  public final CommonAudioPlayView playView;

  /**
   * List for the album items; this binding only exposes it and sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvProfileTitle;

  @NonNull
  public final TextView tvRealNameStatus;

  @NonNull
  public final TextView tvRealPersonStatus;

  /**
   * Only bind calls this, after each lookup has succeeded, so every argument is non-null.
   */
  private OneononeChatProfileCardHolderBinding(@NonNull CardView rootView,
      @NonNull ImageView ivRealName, @NonNull ImageView ivRealPerson,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llAuthStatus,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llRealName,
      @NonNull LinearLayout llRealPerson, @NonNull CommonAudioPlayView playView,
      @NonNull RecyclerView rvAlbum, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationTitle, @NonNull TextView tvProfile,
      @NonNull TextView tvProfileTitle, @NonNull TextView tvRealNameStatus,
      @NonNull TextView tvRealPersonStatus) {
    this.rootView = rootView;
    this.ivRealName = ivRealName;
    this.ivRealPerson = ivRealPerson;
    this.llAlbum = llAlbum;
    this.llAuthStatus = llAuthStatus;
    this.llContainer = llContainer;
    this.llLocation = llLocation;
    this.llProfile = llProfile;
    this.llRealName = llRealName;
    this.llRealPerson = llRealPerson;
    this.playView = playView;
    this.rvAlbum = rvAlbum;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvProfile = tvProfile;
    this.tvProfileTitle = tvProfileTitle;
    this.tvRealNameStatus = tvRealNameStatus;
    this.tvRealPersonStatus = tvRealPersonStatus;
  }

  /**
   * Satisfies ViewBinding by returning the same CardView that bind received.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static OneononeChatProfileCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static OneononeChatProfileCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and always false for attach, then adds the view by
    // hand; with attach true LayoutInflater would return parent instead of the layout's own root,
    // and bind needs that root to find the children.
    View root = inflater.inflate(R.layout.oneonone_chat_profile_card_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout has iv_real_name but lacks iv_real_person, the second check breaks out
   * with id set to R.id.iv_real_person and the exception names that resource. Lookups run in the
   * order the fields are declared.
   */
  @NonNull
  public static OneononeChatProfileCardHolderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_real_person;
      ImageView ivRealPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivRealPerson == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_auth_status;
      LinearLayout llAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAuthStatus == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_real_person;
      LinearLayout llRealPerson = ViewBindings.findChildViewById(rootView, id);
      if (llRealPerson == null) {
        break missingId;
      }

      id = R.id.play_view;
      CommonAudioPlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      id = R.id.tv_real_name_status;
      TextView tvRealNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameStatus == null) {
        break missingId;
      }

      id = R.id.tv_real_person_status;
      TextView tvRealPersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPersonStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast requires the layout's root
      // to be a CardView.
      return new OneononeChatProfileCardHolderBinding((CardView) rootView, ivRealName, ivRealPerson,
          llAlbum, llAuthStatus, llContainer, llLocation, llProfile, llRealName, llRealPerson,
          playView, rvAlbum, tvLocation, tvLocationTitle, tvProfile, tvProfileTitle, tvRealNameStatus,
          tvRealPersonStatus);
    }
    // id still holds the id of the lookup that failed, because each step assigns it before
    // searching; getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
