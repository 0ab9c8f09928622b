package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

/**
 * Holds the five id'd views of common_layout_chat_up_bottom_tips. rlChatUpTips is a child of the
 * root, not the root itself.
 */
public abstract class CommonLayoutChatUpBottomTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTipsAvatar;

  @NonNull
  public final ImageView ivTipsClose;

  @NonNull
  public final RelativeLayout rlChatUpTips;

  @NonNull
  public final TextView tvTipsButton;

  @NonNull
  public final TextView tvTipsContent;

  /**
   * Parameter order is fixed by field order. A subclass casts its slots in this order, so
   * reordering the parameters here means reordering those casts as well.
   */
  protected CommonLayoutChatUpBottomTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTipsAvatar, ImageView ivTipsClose,
      RelativeLayout rlChatUpTips, TextView tvTipsButton, TextView tvTipsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTipsAvatar = ivTipsAvatar;
    this.ivTipsClose = ivTipsClose;
    this.rlChatUpTips = rlChatUpTips;
    this.tvTipsButton = tvTipsButton;
    this.tvTipsContent = tvTipsContent;
  }

  @NonNull
  public static CommonLayoutChatUpBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_chat_up_bottom_tips, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutChatUpBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutChatUpBottomTipsBinding>inflateInternal(inflater, R.layout.common_layout_chat_up_bottom_tips, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutChatUpBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_chat_up_bottom_tips, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutChatUpBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutChatUpBottomTipsBinding>inflateInternal(inflater, R.layout.common_layout_chat_up_bottom_tips, null, false, component);
  }

  public static CommonLayoutChatUpBottomTipsBinding bind(@NonNull View view) {
    // Uses the same default-component lookup as inflate.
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
  public static CommonLayoutChatUpBottomTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from common_layout_chat_up_bottom_tips.
    return (CommonLayoutChatUpBottomTipsBinding)bind(component, view, R.layout.common_layout_chat_up_bottom_tips);
  }
}
