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
import com.fennedex.user.R;

/**
 * Typed view holder for R.layout.activity_bind_alipay. Each public field is a view from that
 * layout and is non-null after construction.
 */
public abstract class BindAlipayBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAlipayAccount;

  @NonNull
  public final EditText editAlipayName;

  /**
   * This is the nested binding of the included common_title layout. Its dirty state and lifecycle
   * owner are separate from this binding's.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvBind;

  /**
   * The argument order follows the field order, not the slot order in the layout. The concrete
   * class passes 1 for _localFieldCount.
   */
  protected BindAlipayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAlipayAccount, EditText editAlipayName, CommonTitleBinding includeTitle,
      TextView tvBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAlipayAccount = editAlipayAccount;
    this.editAlipayName = editAlipayName;
    this.includeTitle = includeTitle;
    this.tvBind = tvBind;
  }

  @NonNull
  public static BindAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When no component was set, the default is null, and the overload below takes null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bind_alipay, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BindAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindAlipayBinding>inflateInternal(inflater, R.layout.activity_bind_alipay, root, attachToRoot, component);
  }

  @NonNull
  public static BindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bind_alipay, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not applied
    // until it is attached.
    return ViewDataBinding.<BindAlipayBinding>inflateInternal(inflater, R.layout.activity_bind_alipay, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_bind_alipay layout, or the result is not a
   * BindAlipayBinding.
   */
  public static BindAlipayBinding bind(@NonNull View view) {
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
  public static BindAlipayBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindAlipayBinding)bind(component, view, R.layout.activity_bind_alipay);
  }
}
