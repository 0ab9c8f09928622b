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
 * Holds the four views with ids in user_dialog_vip_benefit_sample_ui. Each field is assigned once
 * in the constructor and is never null.
 */
public abstract class UserDialogVipBenefitSampleUiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSampleUi;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes views cast from their slots in this parameter order. Swapping two of the
   * same type would still compile but wire the wrong views.
   */
  protected UserDialogVipBenefitSampleUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivSampleUi, TextView tvDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSampleUi = ivSampleUi;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UserDialogVipBenefitSampleUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_dialog_vip_benefit_sample_ui, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserDialogVipBenefitSampleUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<UserDialogVipBenefitSampleUiBinding>inflateInternal(inflater, R.layout.user_dialog_vip_benefit_sample_ui, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogVipBenefitSampleUiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_dialog_vip_benefit_sample_ui, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserDialogVipBenefitSampleUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDialogVipBenefitSampleUiBinding>inflateInternal(inflater, R.layout.user_dialog_vip_benefit_sample_ui, null, false, component);
  }

  public static UserDialogVipBenefitSampleUiBinding bind(@NonNull View view) {
    // view must be the root of a user_dialog_vip_benefit_sample_ui layout.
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
  public static UserDialogVipBenefitSampleUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class that is built, which is what lets the
    // cast hold.
    return (UserDialogVipBenefitSampleUiBinding)bind(component, view, R.layout.user_dialog_vip_benefit_sample_ui);
  }
}
