package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import com.fennedex.android.moments.R;

public abstract class DiscoverBottomCommentBinding extends ViewDataBinding {
  /**
   * Comment input field, found by id.
   */
  @NonNull
  public final EditText edtComment;

  /**
   * Panel from the kpswitch library, found by id. It has no binding expression.
   */
  @NonNull
  public final KPSwitchFSPanelLinearLayout trendsDetailPanel;

  @NonNull
  public final TextView tvSend;

  /**
   * The implementation passes 0 for _localFieldCount because this layout observes nothing.
   */
  protected DiscoverBottomCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtComment, KPSwitchFSPanelLinearLayout trendsDetailPanel, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtComment = edtComment;
    this.trendsDetailPanel = trendsDetailPanel;
    this.tvSend = tvSend;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was set app-wide.
   */
  @NonNull
  public static DiscoverBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discover_bottom_comment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot with a null root cannot attach; root is needed for layout params.
    return ViewDataBinding.<DiscoverBottomCommentBinding>inflateInternal(inflater, R.layout.discover_bottom_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discover_bottom_comment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // component is typed Object, so a wrong type is not caught at compile time.
    return ViewDataBinding.<DiscoverBottomCommentBinding>inflateInternal(inflater, R.layout.discover_bottom_comment, null, false, component);
  }

  /**
   * view must be the root of an inflated discover_bottom_comment.
   */
  public static DiscoverBottomCommentBinding bind(@NonNull View view) {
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
  public static DiscoverBottomCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout tag is discover_bottom_comment.
    return (DiscoverBottomCommentBinding)bind(component, view, R.layout.discover_bottom_comment);
  }
}
