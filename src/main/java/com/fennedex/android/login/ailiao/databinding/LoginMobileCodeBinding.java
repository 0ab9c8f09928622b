/*
 * Typed view holder for the activity_login_mobile_code layout. It exposes the code input, the
 * nested title binding, four TextViews and a LimitRetryTextView as final fields, each set once in
 * the constructor. The static factories either inflate that layout or attach to a view that is
 * already inflated. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_login_mobile_code, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so these fields are
 * the only state.
 */
package com.fennedex.android.login.ailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.common.ui.widget.ClearableEditTextWithIcon;
import com.fennedex.android.common.ui.widget.LimitRetryTextView;
import com.fennedex.android.login.ailiao.R;

public abstract class LoginMobileCodeBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditTextWithIcon editCode;

  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRepossess;

  @NonNull
  public final LimitRetryTextView tvSeed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views the subclass has already looked up. _localFieldCount tells the base how many
   * observable slots to track, and the subclass passes one, for the included title.
   */
  protected LoginMobileCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditTextWithIcon editCode, CommonTitleBinding includeTitle, TextView tvLogin,
      TextView tvPhone, TextView tvRepossess, LimitRetryTextView tvSeed, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCode = editCode;
    this.includeTitle = includeTitle;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvRepossess = tvRepossess;
    this.tvSeed = tvSeed;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LoginMobileCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as default and defers to the four-argument
    // overload, which does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginMobileCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned binding's root view itself.
    return ViewDataBinding.<LoginMobileCodeBinding>inflateInternal(inflater, R.layout.activity_login_mobile_code, root, attachToRoot, component);
  }

  @NonNull
  public static LoginMobileCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginMobileCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated tree gets no parent and no
    // layout params from a container.
    return ViewDataBinding.<LoginMobileCodeBinding>inflateInternal(inflater, R.layout.activity_login_mobile_code, null, false, component);
  }

  public static LoginMobileCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginMobileCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view tree instead of inflating one. The cast only holds for a view
    // inflated from activity_login_mobile_code.
    return (LoginMobileCodeBinding)bind(component, view, R.layout.activity_login_mobile_code);
  }
}
