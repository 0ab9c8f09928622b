package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;

/**
 * Typed holder for R.layout.item_occupation, holding a CheckBox named imgSelected and a name text
 * view. It has no bindable variables.
 */
public abstract class ItemOccupationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox imgSelected;

  @NonNull
  public final TextView tvName;

  protected ItemOccupationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox imgSelected, TextView tvName) {
    // The super call runs first, and the two view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelected = imgSelected;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemOccupationBinding inflate(@NonNull LayoutInflater inflater,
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
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_occupation, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root. With a null root the view is returned
    // detached.
    return ViewDataBinding.<ItemOccupationBinding>inflateInternal(inflater, R.layout.item_occupation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_occupation, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the view to a parent itself.
    return ViewDataBinding.<ItemOccupationBinding>inflateInternal(inflater, R.layout.item_occupation, null, false, component);
  }

  public static ItemOccupationBinding bind(@NonNull View view) {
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
  public static ItemOccupationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_occupation layout. The cast assumes the
    // binding found for it is of this class.
    return (ItemOccupationBinding)bind(component, view, R.layout.item_occupation);
  }
}
