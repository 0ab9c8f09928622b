package com.fennedex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.main.R;

/**
 * Typed access to the edit field and the confirm text of fragment_complete_signature.
 */
public abstract class FragmentCompleteSignatureBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView tvConfirm;

  /**
   * editContent is the EditText. The implementation fills it from slot 2 and tvConfirm from slot
   * 1.
   */
  protected FragmentCompleteSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editContent, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static FragmentCompleteSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_complete_signature, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompleteSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompleteSignatureBinding>inflateInternal(inflater, R.layout.fragment_complete_signature, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompleteSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_complete_signature, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompleteSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompleteSignatureBinding>inflateInternal(inflater, R.layout.fragment_complete_signature, null, false, component);
  }

  public static FragmentCompleteSignatureBinding bind(@NonNull View view) {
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
  public static FragmentCompleteSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type. The cast assumes the view is the root of
    // fragment_complete_signature.
    return (FragmentCompleteSignatureBinding)bind(component, view, R.layout.fragment_complete_signature);
  }
}
