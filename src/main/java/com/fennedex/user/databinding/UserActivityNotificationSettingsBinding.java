/*
 * Declares the binding type for the notification settings screen. It holds public final references
 * to the included title binding, three setting rows and their three switches, all assigned once by
 * the constructor. Static factories inflate user_activity_notification_settings or bind a view
 * already inflated from it. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.base.views.SwitchButton;
import com.fennedex.user.R;

public abstract class UserActivityNotificationSettingsBinding extends ViewDataBinding {
  /**
   * A binding for the included common title layout rather than a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final RelativeLayout rlMessageDetailSetting;

  @NonNull
  public final RelativeLayout rlMessageNotificationSetting;

  @NonNull
  public final RelativeLayout rlPersonalizationSetting;

  @NonNull
  public final SwitchButton sbMessageNotificationDetailToggle;

  @NonNull
  public final SwitchButton sbMessageNotificationToggle;

  @NonNull
  public final SwitchButton sbPersonalizationToggle;

  /**
   * Only subclasses construct this. Each reference is assigned once, and the local field count is
   * handed to ViewDataBinding, which sizes its change tracking from it.
   */
  protected UserActivityNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding includeTitle, RelativeLayout rlMessageDetailSetting,
      RelativeLayout rlMessageNotificationSetting, RelativeLayout rlPersonalizationSetting,
      SwitchButton sbMessageNotificationDetailToggle, SwitchButton sbMessageNotificationToggle,
      SwitchButton sbPersonalizationToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rlMessageDetailSetting = rlMessageDetailSetting;
    this.rlMessageNotificationSetting = rlMessageNotificationSetting;
    this.rlPersonalizationSetting = rlPersonalizationSetting;
    this.sbMessageNotificationDetailToggle = sbMessageNotificationDetailToggle;
    this.sbMessageNotificationToggle = sbMessageNotificationToggle;
    this.sbPersonalizationToggle = sbPersonalizationToggle;
  }

  /**
   * The parent, which may be null, supplies layout parameters; the new root is attached to it only
   * when attachToParent is true.
   */
  @NonNull
  public static UserActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates user_activity_notification_settings through the library and returns the binding
   * created for that layout.
   */
  @NonNull
  @Deprecated
  public static UserActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UserActivityNotificationSettingsBinding>inflateInternal(inflater, R.layout.user_activity_notification_settings, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout parameters.
   */
  @NonNull
  public static UserActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityNotificationSettingsBinding>inflateInternal(inflater, R.layout.user_activity_notification_settings, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view must be the root of
   * user_activity_notification_settings, because the lookup is keyed by that layout id.
   */
  @NonNull
  public static UserActivityNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type; the cast holds when the view was inflated from this
   * layout.
   */
  @NonNull
  @Deprecated
  public static UserActivityNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserActivityNotificationSettingsBinding)bind(component, view, R.layout.user_activity_notification_settings);
  }
}
