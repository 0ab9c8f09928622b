package com.fennedex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.main.R;

/**
 * Typed access to main_activity_webview: an included common title, a progress bar and a web view.
 */
public abstract class MainActivityWebviewBinding extends ViewDataBinding {
  /**
   * includeTitle is a binding object rather than a View. Reach the title's views through its own
   * fields.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Parameters are in alphabetical field order. The implementation must pass the included binding
   * here, not its root view.
   */
  protected MainActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static MainActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.main_activity_webview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MainActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityWebviewBinding>inflateInternal(inflater, R.layout.main_activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.main_activity_webview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MainActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityWebviewBinding>inflateInternal(inflater, R.layout.main_activity_webview, null, false, component);
  }

  public static MainActivityWebviewBinding bind(@NonNull View view) {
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
  public static MainActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type. The cast assumes the view is the root of
    // main_activity_webview.
    return (MainActivityWebviewBinding)bind(component, view, R.layout.main_activity_webview);
  }
}
