package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.moments.R;

/**
 * Binding for discover_activity_user_post_list: a container for the post list and the included
 * common title bar.
 */
public abstract class DiscoverActivityUserPostListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flUserPostsContainer;

  /**
   * This is the binding of the included common_title layout, not a plain View; its views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleBinding lytUserPostsTitle;

  protected DiscoverActivityUserPostListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flUserPostsContainer,
      CommonTitleBinding lytUserPostsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUserPostsContainer = flUserPostsContainer;
    this.lytUserPostsTitle = lytUserPostsTitle;
  }

  @NonNull
  public static DiscoverActivityUserPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discover_activity_user_post_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityUserPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to create layout params for the inflated view.
    return ViewDataBinding.<DiscoverActivityUserPostListBinding>inflateInternal(inflater, R.layout.discover_activity_user_post_list, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverActivityUserPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discover_activity_user_post_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityUserPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the root element are not applied.
    return ViewDataBinding.<DiscoverActivityUserPostListBinding>inflateInternal(inflater, R.layout.discover_activity_user_post_list, null, false, component);
  }

  public static DiscoverActivityUserPostListBinding bind(@NonNull View view) {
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
  public static DiscoverActivityUserPostListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the result is cast to this type.
    return (DiscoverActivityUserPostListBinding)bind(component, view, R.layout.discover_activity_user_post_list);
  }
}
