package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.ui.audio.CommonAudioPlayView;
import com.fennedex.user.R;
import com.youth.banner.Banner;

/**
 * Binding for user_layout_userinfo_banner. Every view field is final and set once by the
 * constructor, and none is null after a successful bind.
 */
public abstract class UserLayoutUserinfoBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clAudioSign;

  @NonNull
  public final ConstraintLayout clBannerContainer;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivDefaultImg;

  @NonNull
  public final CommonAudioPlayView playView;

  @NonNull
  public final TextView tvRecord;

  protected UserLayoutUserinfoBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ConstraintLayout clAudioSign,
      ConstraintLayout clBannerContainer, ImageView ivAudio, ImageView ivDefaultImg,
      CommonAudioPlayView playView, TextView tvRecord) {
    // The base class must be set up before the view fields are assigned, and Java requires super()
    // to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clAudioSign = clAudioSign;
    this.clBannerContainer = clBannerContainer;
    this.ivAudio = ivAudio;
    this.ivDefaultImg = ivDefaultImg;
    this.playView = playView;
    this.tvRecord = tvRecord;
  }

  @NonNull
  public static UserLayoutUserinfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_layout_userinfo_banner, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserLayoutUserinfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is added to it.
    return ViewDataBinding.<UserLayoutUserinfoBannerBinding>inflateInternal(inflater, R.layout.user_layout_userinfo_banner, root, attachToRoot, component);
  }

  @NonNull
  public static UserLayoutUserinfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_layout_userinfo_banner, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserLayoutUserinfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params have nothing to resolve against, and the
    // view is returned unattached.
    return ViewDataBinding.<UserLayoutUserinfoBannerBinding>inflateInternal(inflater, R.layout.user_layout_userinfo_banner, null, false, component);
  }

  public static UserLayoutUserinfoBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UserLayoutUserinfoBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of user_layout_userinfo_banner, so pass only a
    // view inflated from that layout.
    return (UserLayoutUserinfoBannerBinding)bind(component, view, R.layout.user_layout_userinfo_banner);
  }
}
