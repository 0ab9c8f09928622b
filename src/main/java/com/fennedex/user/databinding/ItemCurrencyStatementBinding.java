package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;

/**
 * Typed holder for R.layout.item_currency_statement with four text views. It has no bindable
 * variables, so text is set directly on the fields.
 */
public abstract class ItemCurrencyStatementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDelta;

  @NonNull
  public final TextView tvName;

  protected ItemCurrencyStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalance, TextView tvCreateTime, TextView tvDelta, TextView tvName) {
    // The fields arrive in alphabetical order by name, not layout order.
    // ItemCurrencyStatementBindingImpl picks the matching array slot for each one.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.tvCreateTime = tvCreateTime;
    this.tvDelta = tvDelta;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCurrencyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_currency_statement, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCurrencyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot matters only with a non-null root. Otherwise the root view comes back
    // unattached.
    return ViewDataBinding.<ItemCurrencyStatementBinding>inflateInternal(inflater, R.layout.item_currency_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurrencyStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_currency_statement, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCurrencyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned view to one.
    return ViewDataBinding.<ItemCurrencyStatementBinding>inflateInternal(inflater, R.layout.item_currency_statement, null, false, component);
  }

  public static ItemCurrencyStatementBinding bind(@NonNull View view) {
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
  public static ItemCurrencyStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_currency_statement layout. The cast assumes the binding
    // found for it is of this class.
    return (ItemCurrencyStatementBinding)bind(component, view, R.layout.item_currency_statement);
  }
}
