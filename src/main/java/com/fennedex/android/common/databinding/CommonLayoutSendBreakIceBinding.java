package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

/**
 * Holds the one RelativeLayout of the break-ice send layout. It is set once in the constructor and
 * is never null.
 */
public abstract class CommonLayoutSendBreakIceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSendBreak;

  /**
   * The Impl passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected CommonLayoutSendBreakIceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlSendBreak) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSendBreak = rlSendBreak;
  }

  @NonNull
  public static CommonLayoutSendBreakIceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has an effect only when root is not null. The component is the DataBindingUtil
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_send_break_ice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutSendBreakIceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the class tied to this layout id, which is what makes the type
    // argument valid.
    return ViewDataBinding.<CommonLayoutSendBreakIceBinding>inflateInternal(inflater, R.layout.common_layout_send_break_ice, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutSendBreakIceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_send_break_ice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutSendBreakIceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so layout_ attributes on the root stay unresolved until the caller
    // attaches the view.
    return ViewDataBinding.<CommonLayoutSendBreakIceBinding>inflateInternal(inflater, R.layout.common_layout_send_break_ice, null, false, component);
  }

  /**
   * Accepts only the root view of a common_layout_send_break_ice inflation.
   */
  public static CommonLayoutSendBreakIceBinding bind(@NonNull View view) {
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
  public static CommonLayoutSendBreakIceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, so the cast holds.
    return (CommonLayoutSendBreakIceBinding)bind(component, view, R.layout.common_layout_send_break_ice);
  }
}
