/*
 * Typed view holder for the activity_login_mobile_input layout. It exposes the mobile input, the
 * nested title binding and three TextViews, plus one bindable String, mMobile. Callers change that
 * string through the abstract setMobile, which the subclass implements to store the value, mark it
 * dirty and schedule a rebind; getMobile only reads the stored value. The static inflate and bind
 * overloads all pass R.layout.activity_login_mobile_input to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.fennedex.android.login.ailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.common.ui.widget.ClearableEditTextWithIcon;
import com.fennedex.android.login.ailiao.R;

public abstract class LoginMobileInputBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditTextWithIcon editMobile;

  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass writes this into editMobile's text. It stays null until setMobile is called.
   */
  @Bindable
  protected String mMobile;

  protected LoginMobileInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditTextWithIcon editMobile, CommonTitleBinding includeTitle, TextView tvNext,
      TextView tvPhone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editMobile = editMobile;
    this.includeTitle = includeTitle;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value, sets its dirty bit, notifies BR.mobile observers and requests a
   * rebind.
   */
  public abstract void setMobile(@Nullable String mobile);

  @Nullable
  public String getMobile() {
    // Returns the last value passed to setMobile, not what the user has typed into editMobile.
    return mMobile;
  }

  @NonNull
  public static LoginMobileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginMobileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params, and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<LoginMobileInputBinding>inflateInternal(inflater, R.layout.activity_login_mobile_input, root, attachToRoot, component);
  }

  @NonNull
  public static LoginMobileInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginMobileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the tree is built without container layout params.
    return ViewDataBinding.<LoginMobileInputBinding>inflateInternal(inflater, R.layout.activity_login_mobile_input, null, false, component);
  }

  public static LoginMobileInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginMobileInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree inflated from activity_login_mobile_input. The cast only holds for a
    // view of that layout.
    return (LoginMobileInputBinding)bind(component, view, R.layout.activity_login_mobile_input);
  }
}
