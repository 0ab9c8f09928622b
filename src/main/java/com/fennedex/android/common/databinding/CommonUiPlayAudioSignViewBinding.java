/*
 * Holds the four views of the play-audio-sign layout (two images, a text and the root
 * ConstraintLayout) and creates instances by inflating or binding that layout. Each overload
 * without a component falls back to DataBindingUtil's default component. Each overload then ends
 * in inflateInternal or bind with R.layout.common_ui_play_audio_sign_view, and the concrete
 * binding class is produced from there.
 */
package com.fennedex.android.common.databinding;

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

import com.fennedex.android.common.R;

public abstract class CommonUiPlayAudioSignViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animPlay;

  @NonNull
  public final ConstraintLayout clPlayAudioSign;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDuration;

  /**
   * Receives views that the subclass has already resolved and stores them in final fields. The
   * local field count goes to ViewDataBinding.
   */
  protected CommonUiPlayAudioSignViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView animPlay, ConstraintLayout clPlayAudioSign,
      ImageView ivPlay, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animPlay = animPlay;
    this.clPlayAudioSign = clPlayAudioSign;
    this.ivPlay = ivPlay;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static CommonUiPlayAudioSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonUiPlayAudioSignViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When a root is given, its layout params apply to the inflated view. attachToRoot decides
    // whether the view is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonUiPlayAudioSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding that matches it, cast
    // to this type.
    return ViewDataBinding.<CommonUiPlayAudioSignViewBinding>inflateInternal(inflater, R.layout.common_ui_play_audio_sign_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonUiPlayAudioSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the result is never attached. Layout params from a
    // parent are not applied.
    return ViewDataBinding.<CommonUiPlayAudioSignViewBinding>inflateInternal(inflater, R.layout.common_ui_play_audio_sign_view, null, false, component);
  }

  public static CommonUiPlayAudioSignViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonUiPlayAudioSignViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that has already been inflated. The cast assumes the view came from this same
    // layout.
    return (CommonUiPlayAudioSignViewBinding)bind(component, view, R.layout.common_ui_play_audio_sign_view);
  }
}
