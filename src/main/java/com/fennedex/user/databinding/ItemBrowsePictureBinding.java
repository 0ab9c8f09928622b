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
 * Typed view holder for R.layout.item_browse_picture. It declares no bindable variables, so
 * callers set the images directly on the two fields.
 */
public abstract class ItemBrowsePictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBrowsePicture;

  @NonNull
  public final ImageView ivBrowsePlay;

  protected ItemBrowsePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBrowsePicture, ImageView ivBrowsePlay) {
    // The superclass records the root and the count of observable local fields. The child views
    // are assigned only after it returns, so they are still null while the super constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrowsePicture = ivBrowsePicture;
    this.ivBrowsePlay = ivBrowsePlay;
  }

  @NonNull
  public static ItemBrowsePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_browse_picture, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBrowsePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root. With a null root the view comes back
    // detached.
    return ViewDataBinding.<ItemBrowsePictureBinding>inflateInternal(inflater, R.layout.item_browse_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrowsePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_browse_picture, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBrowsePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<ItemBrowsePictureBinding>inflateInternal(inflater, R.layout.item_browse_picture, null, false, component);
  }

  public static ItemBrowsePictureBinding bind(@NonNull View view) {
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
  public static ItemBrowsePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_browse_picture layout. The cast assumes the
    // binding found for it is of this class.
    return (ItemBrowsePictureBinding)bind(component, view, R.layout.item_browse_picture);
  }
}
