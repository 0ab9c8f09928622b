package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

/**
 * Holds the three id'd views of common_layout_chat_up_and_like. The fields are final and are set
 * once, through the constructor.
 */
public abstract class CommonLayoutChatUpAndLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreviewLike;

  @NonNull
  public final TextView tvPreviewChat;

  @NonNull
  public final TextView tvPreviewLikes;

  /**
   * Parameters follow field order. A subclass must cast its slots in this same order, because the
   * two TextViews cannot be told apart by type.
   */
  protected CommonLayoutChatUpAndLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPreviewLike, TextView tvPreviewChat,
      TextView tvPreviewLikes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreviewLike = ivPreviewLike;
    this.tvPreviewChat = tvPreviewChat;
    this.tvPreviewLikes = tvPreviewLikes;
  }

  @NonNull
  public static CommonLayoutChatUpAndLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_chat_up_and_like, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutChatUpAndLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutChatUpAndLikeBinding>inflateInternal(inflater, R.layout.common_layout_chat_up_and_like, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutChatUpAndLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and its XML layout_ attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_chat_up_and_like, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutChatUpAndLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutChatUpAndLikeBinding>inflateInternal(inflater, R.layout.common_layout_chat_up_and_like, null, false, component);
  }

  public static CommonLayoutChatUpAndLikeBinding bind(@NonNull View view) {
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
  public static CommonLayoutChatUpAndLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from common_layout_chat_up_and_like.
    return (CommonLayoutChatUpAndLikeBinding)bind(component, view, R.layout.common_layout_chat_up_and_like);
  }
}
