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
import com.fennedex.user.R;

/**
 * Binding for activity_setting. It exposes the title, eight row layouts and three text views as
 * final, non-null fields.
 */
public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlPrivacyAgreement;

  @NonNull
  public final RelativeLayout rlTeenager;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTeenager;

  @NonNull
  public final TextView tvVersion;

  /**
   * The subclass passes views in this parameter order. Reordering without matching its casts puts
   * the wrong view in a field or fails a cast.
   */
  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, RelativeLayout rlAccount, RelativeLayout rlFeedback,
      RelativeLayout rlNotification, RelativeLayout rlPrivacy, RelativeLayout rlPrivacyAgreement,
      RelativeLayout rlTeenager, RelativeLayout rlUserAgreement, RelativeLayout rlVersion,
      TextView tvLogout, TextView tvTeenager, TextView tvVersion) {
    // The subclass passes 1, for observing the included title.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rlAccount = rlAccount;
    this.rlFeedback = rlFeedback;
    this.rlNotification = rlNotification;
    this.rlPrivacy = rlPrivacy;
    this.rlPrivacyAgreement = rlPrivacyAgreement;
    this.rlTeenager = rlTeenager;
    this.rlUserAgreement = rlUserAgreement;
    this.rlVersion = rlVersion;
    this.tvLogout = tvLogout;
    this.tvTeenager = tvTeenager;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class only wraps activity_setting.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller must attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is not attached.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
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
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_setting. The layout id decides which binding is built, and
    // the cast relies on it.
    return (SettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
