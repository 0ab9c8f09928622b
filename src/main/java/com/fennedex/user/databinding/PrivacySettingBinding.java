package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.base.views.SwitchButton;
import com.fennedex.user.R;

/**
 * Typed view holder for the user_activity_privacy_settings layout. Each field is one view from
 * that layout, assigned once in the constructor.
 */
public abstract class PrivacySettingBinding extends ViewDataBinding {
  /**
   * The included common title is held as its own binding, not as a view.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView privacyTips;

  @NonNull
  public final SwitchButton switchButtonRich;

  @NonNull
  public final TextView tvRichTitle;

  /**
   * Views are matched by position, so a subclass must pass them in this exact order.
   */
  protected PrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, TextView privacyTips, SwitchButton switchButtonRich,
      TextView tvRichTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.privacyTips = privacyTips;
    this.switchButtonRich = switchButtonRich;
    this.tvRichTitle = tvRichTitle;
  }

  /**
   * Same as the four-argument overload, using the default component from DataBindingUtil, which
   * may be null.
   */
  @NonNull
  public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_privacy_settings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacySettingBinding>inflateInternal(inflater, R.layout.user_activity_privacy_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and the layout params from its XML are
   * not applied.
   */
  @NonNull
  public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_privacy_settings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacySettingBinding>inflateInternal(inflater, R.layout.user_activity_privacy_settings, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static PrivacySettingBinding bind(@NonNull View view) {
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
  public static PrivacySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of user_activity_privacy_settings for this cast to hold.
    return (PrivacySettingBinding)bind(component, view, R.layout.user_activity_privacy_settings);
  }
}
