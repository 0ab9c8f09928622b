package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.base.views.SwitchButton;
import com.fennedex.user.R;

/**
 * Holds a final, non-null reference to each view with an id in user_activity_charge_settings, plus
 * the included title's own binding. Each is set once in the constructor and never replaced.
 */
public abstract class SettingChargeBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final SwitchButton switchButtonVideo;

  @NonNull
  public final SwitchButton switchButtonVoice;

  @NonNull
  public final TextView tvMessageCharge;

  @NonNull
  public final TextView tvVideoCharge;

  @NonNull
  public final TextView tvVoiceCharge;

  /**
   * The views arrive already cast from the mapped slot array. _localFieldCount tells the base
   * class how many observed fields the subclass tracks.
   */
  protected SettingChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, RelativeLayout rlMessage, RelativeLayout rlVideo,
      RelativeLayout rlVoice, SwitchButton switchButtonVideo, SwitchButton switchButtonVoice,
      TextView tvMessageCharge, TextView tvVideoCharge, TextView tvVoiceCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rlMessage = rlMessage;
    this.rlVideo = rlVideo;
    this.rlVoice = rlVoice;
    this.switchButtonVideo = switchButtonVideo;
    this.switchButtonVoice = switchButtonVoice;
    this.tvMessageCharge = tvMessageCharge;
    this.tvVideoCharge = tvVideoCharge;
    this.tvVoiceCharge = tvVoiceCharge;
  }

  /**
   * Uses the process-wide default component. root supplies layout params and, only when
   * attachToRoot is true, also receives the inflated view.
   */
  @NonNull
  public static SettingChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_charge_settings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SettingChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, so the returned binding already holds every field above.
    return ViewDataBinding.<SettingChargeBinding>inflateInternal(inflater, R.layout.user_activity_charge_settings, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout root's layout_* attributes have nothing to resolve against until
   * the view is added somewhere.
   */
  @NonNull
  public static SettingChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_charge_settings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SettingChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingChargeBinding>inflateInternal(inflater, R.layout.user_activity_charge_settings, null, false, component);
  }

  /**
   * The view must be the root of user_activity_charge_settings, matched through its layout tag. A
   * view from another layout does not yield this type.
   */
  public static SettingChargeBinding bind(@NonNull View view) {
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
  public static SettingChargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingChargeBinding)bind(component, view, R.layout.user_activity_charge_settings);
  }
}
