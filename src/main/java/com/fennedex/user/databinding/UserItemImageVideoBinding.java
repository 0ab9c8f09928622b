package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;

/**
 * Holds the two image views of R.layout.user_item_image_video. Both are final and set once in the
 * constructor.
 */
public abstract class UserItemImageVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Each view argument fills the field of the same name, so a subclass must pass ivImg before
   * ivPlay.
   */
  protected UserItemImageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root just supplies layout params.
   */
  @NonNull
  public static UserItemImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_image_video, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserItemImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keep the layout id in step with the type argument, or the result will not be a
    // UserItemImageVideoBinding.
    return ViewDataBinding.<UserItemImageVideoBinding>inflateInternal(inflater, R.layout.user_item_image_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view detached.
   */
  @NonNull
  public static UserItemImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_item_image_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserItemImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserItemImageVideoBinding>inflateInternal(inflater, R.layout.user_item_image_video, null, false, component);
  }

  /**
   * view must be the root of an inflated user_item_image_video layout.
   */
  public static UserItemImageVideoBinding bind(@NonNull View view) {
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
  public static UserItemImageVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast fails if the view was bound for a different layout.
    return (UserItemImageVideoBinding)bind(component, view, R.layout.user_item_image_video);
  }
}
