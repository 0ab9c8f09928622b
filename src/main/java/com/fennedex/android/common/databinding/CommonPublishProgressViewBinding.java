package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

/**
 * Typed handles for R.layout.common_publish_progress_view, covering an avatar, a progress bar, a
 * message and two icon buttons.
 */
public abstract class CommonPublishProgressViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final ImageView publishClose;

  @NonNull
  public final ImageView publishRetry;

  /**
   * The subclass passes slots 4, 1, 5, 3 and 2 in this parameter order. publishClose and
   * publishRetry are both ImageViews, so swapping them here without changing that call would
   * compile and then wire each one to the other's view. _localFieldCount is zero.
   */
  protected CommonPublishProgressViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ProgressBar progress, TextView progressMessage,
      ImageView publishClose, ImageView publishRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.progress = progress;
    this.progressMessage = progressMessage;
    this.publishClose = publishClose;
    this.publishRetry = publishRetry;
  }

  /**
   * Delegates with DataBindingUtil's default component. When attachToRoot is false, root only
   * supplies layout params.
   */
  @NonNull
  public static CommonPublishProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_publish_progress_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonPublishProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonPublishProgressViewBinding>inflateInternal(inflater, R.layout.common_publish_progress_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the detached root.
   */
  @NonNull
  public static CommonPublishProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_publish_progress_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonPublishProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonPublishProgressViewBinding>inflateInternal(inflater, R.layout.common_publish_progress_view, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout.
   */
  public static CommonPublishProgressViewBinding bind(@NonNull View view) {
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
  public static CommonPublishProgressViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonPublishProgressViewBinding)bind(component, view, R.layout.common_publish_progress_view);
  }
}
