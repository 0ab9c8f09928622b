package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.common.ui.widget.LimitRetryTextView;
import com.fennedex.user.R;

/**
 * Typed view holder for R.layout.activity_bind_mobile. Each public field is a view from that
 * layout and is never null after construction.
 */
public abstract class BindMobileBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editMobile;

  /**
   * This is a binding, not a view, for the included common_title layout. It has separate dirty
   * flags and a separate lifecycle owner.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvBind;

  /**
   * This field's type must match the widget class in the layout, because the concrete class casts
   * the mapped view to LimitRetryTextView.
   */
  @NonNull
  public final LimitRetryTextView tvSendCode;

  /**
   * The arguments come in field order. _localFieldCount is 1 in the concrete class, counting only
   * includeTitle.
   */
  protected BindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCode, EditText editMobile, CommonTitleBinding includeTitle, TextView tvBind,
      LimitRetryTextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCode = editCode;
    this.editMobile = editMobile;
    this.includeTitle = includeTitle;
    this.tvBind = tvBind;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null when none was set, and the four-argument overload accepts
    // that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bind_mobile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindMobileBinding>inflateInternal(inflater, R.layout.activity_bind_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bind_mobile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes are not resolved until it is attached.
    return ViewDataBinding.<BindMobileBinding>inflateInternal(inflater, R.layout.activity_bind_mobile, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_bind_mobile layout, or the result is not a
   * BindMobileBinding.
   */
  public static BindMobileBinding bind(@NonNull View view) {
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
  public static BindMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindMobileBinding)bind(component, view, R.layout.activity_bind_mobile);
  }
}
