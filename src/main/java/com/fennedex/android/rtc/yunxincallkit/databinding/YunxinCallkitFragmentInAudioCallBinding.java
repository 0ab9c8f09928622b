/*
 * Wraps the in-call audio fragment layout. Its ConstraintLayout root holds the custom bottom bar
 * and security tips views, the floatWindow and sendGift images, the avatar and background images,
 * and three text views. The inflate overloads funnel into bind. bind resolves ten child views by
 * id, takes clRoot from the root itself, and throws on the first missing view, so a built instance
 * has no null fields.
 */
package com.fennedex.android.rtc.yunxincallkit.databinding;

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

import com.fennedex.android.common.ui.imageview.RoundCornerImageView;
import com.fennedex.android.rtc.yunxincallkit.R;
import com.fennedex.android.rtc.yunxincallkit.view.InTheAudioCallBottomBar;
import com.fennedex.android.rtc.yunxincallkit.view.SecurityTipsView;

public final class YunxinCallkitFragmentInAudioCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomBar is typed as InTheAudioCallBottomBar, so the layout element with this id must be that
   * class or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final InTheAudioCallBottomBar bottomBar;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView floatWindow;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  /**
   * Like bottomBar, securityTips is typed as a view class from this module's view package rather
   * than a framework widget.
   */
  @NonNull
  public final SecurityTipsView securityTips;

  @NonNull
  public final ImageView sendGift;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private YunxinCallkitFragmentInAudioCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull InTheAudioCallBottomBar bottomBar, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flAvatar, @NonNull ImageView floatWindow,
      @NonNull RoundCornerImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull SecurityTipsView securityTips, @NonNull ImageView sendGift, @NonNull TextView tvNick,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clRoot = clRoot;
    this.flAvatar = flAvatar;
    this.floatWindow = floatWindow;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.securityTips = securityTips;
    this.sendGift = sendGift;
    this.tvNick = tvNick;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunxinCallkitFragmentInAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunxinCallkitFragmentInAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand afterwards, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.yunxin_callkit_fragment_in_audio_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunxinCallkitFragmentInAudioCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are resolved in field-name order, so the clRoot cast comes after the bottom_bar
    // lookup. A missing bottom_bar therefore throws before the root's type is checked.
    missingId: {
      id = R.id.bottom_bar;
      InTheAudioCallBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root serves as clRoot without a lookup, so there is no null check. It and rootView are
      // one object.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.float_window;
      ImageView floatWindow = ViewBindings.findChildViewById(rootView, id);
      if (floatWindow == null) {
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

      id = R.id.security_tips;
      SecurityTipsView securityTips = ViewBindings.findChildViewById(rootView, id);
      if (securityTips == null) {
        break missingId;
      }

      // send_gift and float_window are required like every other view, so a layout lacking either
      // cannot be bound.
      id = R.id.send_gift;
      ImageView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded. rootView is passed both as the private root and as clRoot.
      return new YunxinCallkitFragmentInAudioCallBinding((ConstraintLayout) rootView, bottomBar,
          clRoot, flAvatar, floatWindow, ivAvatar, ivBg, securityTips, sendGift, tvNick, tvSubtitle,
          tvTitle);
    }
    // Example: if security_tips is absent, the first five lookups pass and id is
    // R.id.security_tips at the break. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
