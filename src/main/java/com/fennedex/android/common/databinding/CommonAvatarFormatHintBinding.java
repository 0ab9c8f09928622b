/*
 * Binds the common_avatar_format_hint layout and exposes six views. These are a plain View named
 * line, the noPassSign and passSign images, the textNoPass and textPass TextViews, and
 * tvTakeAvatar. The binding holds no data variables. The inflate overloads create the view tree
 * with its binding, and bind wraps a view already inflated from that layout. Each overload without
 * a component argument forwards DataBindingUtil's default component to the deprecated overload
 * that takes one.
 */
package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

public abstract class CommonAvatarFormatHintBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ImageView noPassSign;

  @NonNull
  public final ImageView passSign;

  @NonNull
  public final TextView textNoPass;

  @NonNull
  public final TextView textPass;

  @NonNull
  public final TextView tvTakeAvatar;

  /**
   * Every field is final and set only here, from views the concrete binding has already found in
   * the layout.
   */
  protected CommonAvatarFormatHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, ImageView noPassSign, ImageView passSign,
      TextView textNoPass, TextView textPass, TextView tvTakeAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.noPassSign = noPassSign;
    this.passSign = passSign;
    this.textNoPass = textNoPass;
    this.textPass = textPass;
    this.tvTakeAvatar = tvTakeAvatar;
  }

  @NonNull
  public static CommonAvatarFormatHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must attach the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAvatarFormatHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonAvatarFormatHintBinding>inflateInternal(inflater, R.layout.common_avatar_format_hint, root, attachToRoot, component);
  }

  @NonNull
  public static CommonAvatarFormatHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAvatarFormatHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned view has no parent and no layout
    // parameters from one.
    return ViewDataBinding.<CommonAvatarFormatHintBinding>inflateInternal(inflater, R.layout.common_avatar_format_hint, null, false, component);
  }

  public static CommonAvatarFormatHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonAvatarFormatHintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view under the avatar format hint layout id through the base
    // class, then casts it to this type.
    return (CommonAvatarFormatHintBinding)bind(component, view, R.layout.common_avatar_format_hint);
  }
}
