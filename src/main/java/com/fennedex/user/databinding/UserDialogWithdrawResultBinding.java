package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;

/**
 * Exposes the six views with ids in user_dialog_withdraw_result. All are non-null and fixed after
 * construction.
 */
public abstract class UserDialogWithdrawResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStatus;

  /**
   * The parameter order is alphabetical by field name. The subclass must cast slots to match it,
   * or views of the same type get swapped silently.
   */
  protected UserDialogWithdrawResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirm, ImageView ivClose, ImageView ivStatus,
      TextView title, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.ivClose = ivClose;
    this.ivStatus = ivStatus;
    this.title = title;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static UserDialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_dialog_withdraw_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserDialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. With false, root only provides layout params for
    // the inflated root.
    return ViewDataBinding.<UserDialogWithdrawResultBinding>inflateInternal(inflater, R.layout.user_dialog_withdraw_result, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_dialog_withdraw_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserDialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDialogWithdrawResultBinding>inflateInternal(inflater, R.layout.user_dialog_withdraw_result, null, false, component);
  }

  public static UserDialogWithdrawResultBinding bind(@NonNull View view) {
    // The view must already be the root of a user_dialog_withdraw_result layout.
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
  public static UserDialogWithdrawResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines the binding class returned, so the cast matches it.
    return (UserDialogWithdrawResultBinding)bind(component, view, R.layout.user_dialog_withdraw_result);
  }
}
