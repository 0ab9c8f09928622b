package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;

/**
 * Holds the single RecyclerView of the gift list grid dialog. It is set once by the constructor
 * and is never null.
 */
public abstract class CommonLayoutDialogGiftListGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected CommonLayoutDialogGiftListGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CommonLayoutDialogGiftListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil. attachToRoot has an effect only
    // when root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_dialog_gift_list_grid, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutDialogGiftListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument is valid only because the layout id fixes which binding class
    // inflateInternal creates.
    return ViewDataBinding.<CommonLayoutDialogGiftListGridBinding>inflateInternal(inflater, R.layout.common_layout_dialog_gift_list_grid, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutDialogGiftListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_dialog_gift_list_grid, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutDialogGiftListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes stay unresolved and the caller must
    // attach the view.
    return ViewDataBinding.<CommonLayoutDialogGiftListGridBinding>inflateInternal(inflater, R.layout.common_layout_dialog_gift_list_grid, null, false, component);
  }

  /**
   * Only a root view inflated from common_layout_dialog_gift_list_grid can be bound here.
   */
  public static CommonLayoutDialogGiftListGridBinding bind(@NonNull View view) {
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
  public static CommonLayoutDialogGiftListGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, so the cast holds for that layout.
    return (CommonLayoutDialogGiftListGridBinding)bind(component, view, R.layout.common_layout_dialog_gift_list_grid);
  }
}
