package com.fennedex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.home.R;

/**
 * Binding for R.layout.home_view_message_loop, with a name, content text and icon. Each field is
 * set once and is never null.
 */
public abstract class HomeViewMessageLoopBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Parameters follow field-name order, while the slots follow layout order, so callers must map
   * between the two.
   */
  protected HomeViewMessageLoopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static HomeViewMessageLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_view_message_loop, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeViewMessageLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay home_view_message_loop to match these three views.
    return ViewDataBinding.<HomeViewMessageLoopBinding>inflateInternal(inflater, R.layout.home_view_message_loop, root, attachToRoot, component);
  }

  @NonNull
  public static HomeViewMessageLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_view_message_loop, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeViewMessageLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeViewMessageLoopBinding>inflateInternal(inflater, R.layout.home_view_message_loop, null, false, component);
  }

  /**
   * view must be the root of a home_view_message_loop layout, because the result is cast to this
   * binding type.
   */
  public static HomeViewMessageLoopBinding bind(@NonNull View view) {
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
  public static HomeViewMessageLoopBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeViewMessageLoopBinding)bind(component, view, R.layout.home_view_message_loop);
  }
}
