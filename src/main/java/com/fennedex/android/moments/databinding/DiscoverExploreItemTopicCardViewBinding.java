package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.moments.R;

public abstract class DiscoverExploreItemTopicCardViewBinding extends ViewDataBinding {
  /**
   * Inner list of topic cards, found by id. Nothing binds to it here.
   */
  @NonNull
  public final RecyclerView rvTopicCardView;

  /**
   * The implementation passes 0 for _localFieldCount because this layout observes nothing.
   */
  protected DiscoverExploreItemTopicCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTopicCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTopicCardView = rvTopicCardView;
  }

  @NonNull
  public static DiscoverExploreItemTopicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discover_explore_item_topic_card_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverExploreItemTopicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is typed Object, so a wrong type is not caught at compile time.
    return ViewDataBinding.<DiscoverExploreItemTopicCardViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_topic_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverExploreItemTopicCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is unattached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discover_explore_item_topic_card_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverExploreItemTopicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null, attachToRoot is false and the view is returned unattached.
    return ViewDataBinding.<DiscoverExploreItemTopicCardViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_topic_card_view, null, false, component);
  }

  /**
   * view must be the root of an inflated discover_explore_item_topic_card_view.
   */
  public static DiscoverExploreItemTopicCardViewBinding bind(@NonNull View view) {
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
  public static DiscoverExploreItemTopicCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout tag matches this layout.
    return (DiscoverExploreItemTopicCardViewBinding)bind(component, view, R.layout.discover_explore_item_topic_card_view);
  }
}
