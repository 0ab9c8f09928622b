/*
 * Exposes the single RecyclerView of a topic card layout and offers static factories that inflate
 * that layout or attach to an existing view. No data variable is declared, so any content reaches
 * the list through the field directly.
 */
package com.fennedex.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.discover.R;

public abstract class DiscoverExploreItemTopicCardViewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; it is the only view reference this binding keeps apart from the
   * root.
   */
  @NonNull
  public final RecyclerView rvTopicCardView;

  protected DiscoverExploreItemTopicCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTopicCardView) {
    // The local field count is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTopicCardView = rvTopicCardView;
  }

  @NonNull
  public static DiscoverExploreItemTopicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which may be null, to the overload that names the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverExploreItemTopicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<DiscoverExploreItemTopicCardViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_topic_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverExploreItemTopicCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverExploreItemTopicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the view for the caller to add.
    return ViewDataBinding.<DiscoverExploreItemTopicCardViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_topic_card_view, null, false, component);
  }

  public static DiscoverExploreItemTopicCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverExploreItemTopicCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the topic card layout.
    return (DiscoverExploreItemTopicCardViewBinding)bind(component, view, R.layout.discover_explore_item_topic_card_view);
  }
}
