package com.fennedex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.main.R;

/**
 * Typed handles to the views of R.layout.fragment_complete_hometown: the right-hand image, the
 * hometown action text and the next button text.
 */
public abstract class FragmentCompleteHometownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvHometownAction;

  @NonNull
  public final TextView tvNext;

  /**
   * The subclass passes the views in this argument order and 0 for the observed-field count.
   */
  protected FragmentCompleteHometownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRight, TextView tvHometownAction, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRight = imgRight;
    this.tvHometownAction = tvHometownAction;
    this.tvNext = tvNext;
  }

  /**
   * Uses the default component. A non-null root provides layout params, and attachToRoot true also
   * adds the inflated view to it.
   */
  @NonNull
  public static FragmentCompleteHometownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_complete_hometown, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompleteHometownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompleteHometownBinding>inflateInternal(inflater, R.layout.fragment_complete_hometown, root, attachToRoot, component);
  }

  /**
   * No parent and not attached. Layout params on the layout's root element wait until the caller
   * adds the view to a parent.
   */
  @NonNull
  public static FragmentCompleteHometownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_complete_hometown, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompleteHometownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompleteHometownBinding>inflateInternal(inflater, R.layout.fragment_complete_hometown, null, false, component);
  }

  /**
   * Takes the root view of an inflated fragment_complete_hometown layout and binds it with the
   * default component.
   */
  public static FragmentCompleteHometownBinding bind(@NonNull View view) {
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
  public static FragmentCompleteHometownBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCompleteHometownBinding)bind(component, view, R.layout.fragment_complete_hometown);
  }
}
