/*
 * Binds the common_agreement_dialog layout, exposing the agree and disagree buttons and the
 * content TextView. It also holds three strings for the layout to show: the agree label, the
 * disagree label and the title. The setters are abstract; the concrete binding stores each value,
 * marks it dirty and requests a rebind. The getters here only return the last stored value. The
 * inflate and bind overloads create or attach the binding, and those without a component argument
 * pass DataBindingUtil's default component on.
 */
package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

public abstract class CommonAgreementDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button disagree;

  /**
   * Marked Bindable, so a change can be announced to property observers under the agreeButtonText
   * id.
   */
  @Bindable
  protected String mAgreeButtonText;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDisagreeButtonText;

  protected CommonAgreementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agree, TextView content, Button disagree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.content = content;
    this.disagree = disagree;
  }

  /**
   * An implementation must set this value's dirty bit and request a rebind, or the button text
   * does not change on screen.
   */
  public abstract void setAgreeButtonText(@Nullable String agreeButtonText);

  @Nullable
  public String getAgreeButtonText() {
    return mAgreeButtonText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDisagreeButtonText(@Nullable String disagreeButtonText);

  @Nullable
  public String getDisagreeButtonText() {
    return mDisagreeButtonText;
  }

  @NonNull
  public static CommonAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonAgreementDialogBinding>inflateInternal(inflater, R.layout.common_agreement_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommonAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonAgreementDialogBinding>inflateInternal(inflater, R.layout.common_agreement_dialog, null, false, component);
  }

  public static CommonAgreementDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonAgreementDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the agreement dialog layout id through the base
    // class, then casts it to this type.
    return (CommonAgreementDialogBinding)bind(component, view, R.layout.common_agreement_dialog);
  }
}
