/*
 * Holds the views and variables of the activity_edit_info layout as an abstract binding.
 * EditInfoBindingImpl supplies the setters and the bindings pass. The public final fields are
 * handed in once through the protected constructor, so callers reach views without lookups. Nine
 * nullable String variables live in protected fields that the subclass setters write and the
 * getters here read back. The static inflate and bind overloads are the entry points, and each
 * ends in ViewDataBinding, which builds the binding class for this layout id.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;

/**
 * Callers hold this abstract type, but inflate and bind return the subclass, whose setters
 * schedule a rebind that pushes the variables into the views.
 */
public abstract class EditInfoBinding extends ViewDataBinding {
  /**
   * No variable writes this progress bar or the audio, row and arrow views; their content and
   * listeners are left to the screen's own code.
   */
  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imgHeightRight;

  @NonNull
  public final TextView itemSignature;

  @NonNull
  public final ImageView ivAudioInit;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivAudioReset;

  @NonNull
  public final ImageView ivAudioRight;

  /**
   * The bindings pass loads this image from the avatar variable whenever the avatar bit or the
   * invalidate-all bit is set, so an image set on it directly can be replaced by the next pass.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivNickname;

  @NonNull
  public final ImageView ivUpdateAvatar;

  @NonNull
  public final ImageView ivUpdateBirthday;

  @NonNull
  public final ImageView ivUpdateHometown;

  @NonNull
  public final ImageView ivUpdateIncome;

  @NonNull
  public final ImageView ivUpdateOccupation;

  @NonNull
  public final ImageView ivUpdateSignature;

  @NonNull
  public final RelativeLayout rlAudioFinished;

  @NonNull
  public final RelativeLayout rlAudioInit;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlHometown;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlOccupation;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioInit;

  @NonNull
  public final TextView tvAuditHint;

  /**
   * Each text view named after a variable has its text overwritten from that variable when
   * rebound, with null passed to setText as it is.
   */
  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHometown;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvRewardHint;

  @NonNull
  public final TextView tvSignature;

  /**
   * The binding never sets this view's text. It only drives visibility: VISIBLE while the
   * signature is null or empty, GONE otherwise.
   */
  @NonNull
  public final TextView tvSignatureHint;

  @NonNull
  public final TextView tvTipsInit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateAvatar;

  @Bindable
  protected String mAvatar;

  @Bindable
  protected String mNickname;

  @Bindable
  protected String mGender;

  @Bindable
  protected String mBirthday;

  @Bindable
  protected String mSignature;

  @Bindable
  protected String mHeight;

  @Bindable
  protected String mOccupation;

  @Bindable
  protected String mIncome;

  @Bindable
  protected String mHometown;

  /**
   * The subclass passes each view from its bindings array in exactly this parameter order. Adding,
   * removing or reordering a parameter must be matched there, or views land in the wrong fields.
   */
  protected EditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar audioProgressBar, ImageView imageBack, ImageView imgHeightRight,
      TextView itemSignature, ImageView ivAudioInit, ImageView ivAudioPlay,
      ImageView ivAudioReset, ImageView ivAudioRight, ImageView ivAvatar, ImageView ivGender,
      ImageView ivNickname, ImageView ivUpdateAvatar, ImageView ivUpdateBirthday,
      ImageView ivUpdateHometown, ImageView ivUpdateIncome, ImageView ivUpdateOccupation,
      ImageView ivUpdateSignature, RelativeLayout rlAudioFinished, RelativeLayout rlAudioInit,
      RelativeLayout rlAvatar, RelativeLayout rlBirthday, RelativeLayout rlGender,
      RelativeLayout rlHeight, RelativeLayout rlHometown, RelativeLayout rlIncome,
      RelativeLayout rlNickname, RelativeLayout rlOccupation, RelativeLayout rlSignature,
      TextView tvAudioDuration, TextView tvAudioInit, TextView tvAuditHint, TextView tvBirthday,
      TextView tvGender, TextView tvGroup, TextView tvHeight, TextView tvHometown,
      TextView tvIncome, TextView tvNickname, TextView tvOccupation, TextView tvRewardHint,
      TextView tvSignature, TextView tvSignatureHint, TextView tvTipsInit, TextView tvTitle,
      TextView tvUpdateAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioProgressBar = audioProgressBar;
    this.imageBack = imageBack;
    this.imgHeightRight = imgHeightRight;
    this.itemSignature = itemSignature;
    this.ivAudioInit = ivAudioInit;
    this.ivAudioPlay = ivAudioPlay;
    this.ivAudioReset = ivAudioReset;
    this.ivAudioRight = ivAudioRight;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivNickname = ivNickname;
    this.ivUpdateAvatar = ivUpdateAvatar;
    this.ivUpdateBirthday = ivUpdateBirthday;
    this.ivUpdateHometown = ivUpdateHometown;
    this.ivUpdateIncome = ivUpdateIncome;
    this.ivUpdateOccupation = ivUpdateOccupation;
    this.ivUpdateSignature = ivUpdateSignature;
    this.rlAudioFinished = rlAudioFinished;
    this.rlAudioInit = rlAudioInit;
    this.rlAvatar = rlAvatar;
    this.rlBirthday = rlBirthday;
    this.rlGender = rlGender;
    this.rlHeight = rlHeight;
    this.rlHometown = rlHometown;
    this.rlIncome = rlIncome;
    this.rlNickname = rlNickname;
    this.rlOccupation = rlOccupation;
    this.rlSignature = rlSignature;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioInit = tvAudioInit;
    this.tvAuditHint = tvAuditHint;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvGroup = tvGroup;
    this.tvHeight = tvHeight;
    this.tvHometown = tvHometown;
    this.tvIncome = tvIncome;
    this.tvNickname = tvNickname;
    this.tvOccupation = tvOccupation;
    this.tvRewardHint = tvRewardHint;
    this.tvSignature = tvSignature;
    this.tvSignatureHint = tvSignatureHint;
    this.tvTipsInit = tvTipsInit;
    this.tvTitle = tvTitle;
    this.tvUpdateAvatar = tvUpdateAvatar;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind. The view itself changes
   * later, in executeBindings, not during this call.
   */
  public abstract void setAvatar(@Nullable String avatar);

  /**
   * Returns the last value given to setAvatar, or null if none was set; it never reads back from
   * the image view.
   */
  @Nullable
  public String getAvatar() {
    return mAvatar;
  }

  public abstract void setNickname(@Nullable String nickname);

  @Nullable
  public String getNickname() {
    return mNickname;
  }

  public abstract void setGender(@Nullable String gender);

  @Nullable
  public String getGender() {
    return mGender;
  }

  public abstract void setBirthday(@Nullable String birthday);

  @Nullable
  public String getBirthday() {
    return mBirthday;
  }

  public abstract void setSignature(@Nullable String signature);

  @Nullable
  public String getSignature() {
    return mSignature;
  }

  public abstract void setHeight(@Nullable String height);

  @Nullable
  public String getHeight() {
    return mHeight;
  }

  public abstract void setOccupation(@Nullable String occupation);

  @Nullable
  public String getOccupation() {
    return mOccupation;
  }

  public abstract void setIncome(@Nullable String income);

  @Nullable
  public String getIncome() {
    return mIncome;
  }

  public abstract void setHometown(@Nullable String hometown);

  @Nullable
  public String getHometown() {
    return mHometown;
  }

  /**
   * Uses the global default component from DataBindingUtil, which may be null. With attachToRoot
   * false, root only supplies layout params.
   */
  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil picks the binding class registered for this layout id, so the cast to
    // EditInfoBinding holds only while the layout and this class stay paired.
    return ViewDataBinding.<EditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, root, attachToRoot, component);
  }

  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, null, false, component);
  }

  /**
   * Binds an already inflated view tree instead of inflating; the view must be the root of an
   * activity_edit_info layout.
   */
  @NonNull
  public static EditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditInfoBinding)bind(component, view, R.layout.activity_edit_info);
  }
}
