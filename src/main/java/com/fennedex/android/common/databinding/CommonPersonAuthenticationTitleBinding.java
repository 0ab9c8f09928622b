package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

/**
 * Typed handles for R.layout.common_person_authentication_title. The layout exposes two text
 * views, content and settings.
 */
public abstract class CommonPersonAuthenticationTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView settings;

  /**
   * The subclass passes slot 2 as content and slot 1 as settings in this parameter order. Swapping
   * the parameters without updating that call would silently put each view in the other field,
   * because both are TextViews. _localFieldCount is zero here.
   */
  protected CommonPersonAuthenticationTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, TextView settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.settings = settings;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, root only provides
   * layout params.
   */
  @NonNull
  public static CommonPersonAuthenticationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_person_authentication_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonPersonAuthenticationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonPersonAuthenticationTitleBinding>inflateInternal(inflater, R.layout.common_person_authentication_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static CommonPersonAuthenticationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_person_authentication_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonPersonAuthenticationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonPersonAuthenticationTitleBinding>inflateInternal(inflater, R.layout.common_person_authentication_title, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout.
   */
  public static CommonPersonAuthenticationTitleBinding bind(@NonNull View view) {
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
  public static CommonPersonAuthenticationTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonPersonAuthenticationTitleBinding)bind(component, view, R.layout.common_person_authentication_title);
  }
}
