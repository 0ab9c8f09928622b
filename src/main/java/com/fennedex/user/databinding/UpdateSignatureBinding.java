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
 * Holds etSignature, tvCount and the included title's binding from activity_update_signature. All
 * are final and non-null once built.
 */
public abstract class UpdateSignatureBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSignature;

  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tvCount;

  /**
   * The views arrive already cast. _localFieldCount is how many observed fields the subclass
   * tracks.
   */
  protected UpdateSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSignature, CommonTitleBinding includeTitle, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSignature = etSignature;
    this.includeTitle = includeTitle;
    this.tvCount = tvCount;
  }

  @NonNull
  public static UpdateSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_update_signature, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UpdateSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds together, so the fields are filled on return.
    return ViewDataBinding.<UpdateSignatureBinding>inflateInternal(inflater, R.layout.activity_update_signature, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved until the view is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_update_signature, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UpdateSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateSignatureBinding>inflateInternal(inflater, R.layout.activity_update_signature, null, false, component);
  }

  /**
   * The view must be the root of activity_update_signature, matched through its layout tag.
   */
  public static UpdateSignatureBinding bind(@NonNull View view) {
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
  public static UpdateSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpdateSignatureBinding)bind(component, view, R.layout.activity_update_signature);
  }
}
