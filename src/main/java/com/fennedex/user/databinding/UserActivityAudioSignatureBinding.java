package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;
import com.fennedex.user.view.RecordTouchView;
import com.fennedex.user.view.RoundProgressBar;

/**
 * Holds the views of user_activity_audio_signature, including the RecordTouchView and
 * RoundProgressBar types and the included title binding in llTitle. Every field is final and
 * non-null.
 */
public abstract class UserActivityAudioSignatureBinding extends ViewDataBinding {
  @NonNull
  public final View bgAudioBg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecordingSelector;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llSave;

  /**
   * llTitle is a binding of an included layout, not a view. Its views are reached through its own
   * fields, and it must be invalidated and given the lifecycle owner along with this binding.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSample;

  @NonNull
  public final RelativeLayout rlSampleContainer;

  @NonNull
  public final RecordTouchView touchView;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvSampleContent;

  @NonNull
  public final TextView tvSampleNext;

  @NonNull
  public final TextView tvSampleTitle;

  @NonNull
  public final TextView tvTimer;

  /**
   * Arguments map one to one onto the fields in the same order. Several share a type, so passing
   * them out of order still compiles but sets the wrong fields.
   */
  protected UserActivityAudioSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgAudioBg, ImageView ivPlay, ImageView ivRecordingSelector,
      LinearLayout llReset, LinearLayout llSave, CommonTitleBinding llTitle,
      RoundProgressBar progressBar, RelativeLayout rlSample, RelativeLayout rlSampleContainer,
      RecordTouchView touchView, TextView tvRules, TextView tvSampleContent, TextView tvSampleNext,
      TextView tvSampleTitle, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAudioBg = bgAudioBg;
    this.ivPlay = ivPlay;
    this.ivRecordingSelector = ivRecordingSelector;
    this.llReset = llReset;
    this.llSave = llSave;
    this.llTitle = llTitle;
    this.progressBar = progressBar;
    this.rlSample = rlSample;
    this.rlSampleContainer = rlSampleContainer;
    this.touchView = touchView;
    this.tvRules = tvRules;
    this.tvSampleContent = tvSampleContent;
    this.tvSampleNext = tvSampleNext;
    this.tvSampleTitle = tvSampleTitle;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static UserActivityAudioSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout params and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_audio_signature, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityAudioSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, so every field above is filled on return.
    return ViewDataBinding.<UserActivityAudioSignatureBinding>inflateInternal(inflater, R.layout.user_activity_audio_signature, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAudioSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes stay unresolved until the view is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_audio_signature, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityAudioSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityAudioSignatureBinding>inflateInternal(inflater, R.layout.user_activity_audio_signature, null, false, component);
  }

  /**
   * The view must be the root of user_activity_audio_signature, matched through its layout tag. A
   * view from another layout does not yield this type.
   */
  public static UserActivityAudioSignatureBinding bind(@NonNull View view) {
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
  public static UserActivityAudioSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityAudioSignatureBinding)bind(component, view, R.layout.user_activity_audio_signature);
  }
}
