/*
 * Declares the cover image and description text of a topic item layout and holds the TopicCard set
 * on it. Static factories inflate that layout or attach to an existing view. The subclass
 * implements setTopic and copies the record onto the two views during its binding pass.
 */
package com.fennedex.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.common.views.CommonCustomTextView;
import com.fennedex.discover.R;
import com.fennedex.discover.explore.bean.TopicCard;

public abstract class DiscoverExploreItemTopicItemCardViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoverBg;

  /**
   * Typed as the app's custom text view; the subclass still sets its text through the TextView
   * binding adapter.
   */
  @NonNull
  public final CommonCustomTextView tvTopicBannerDescription;

  /**
   * Last value given to setTopic, null until set; getTopic returns it unchanged.
   */
  @Bindable
  protected TopicCard mTopic;

  protected DiscoverExploreItemTopicItemCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCoverBg, CommonCustomTextView tvTopicBannerDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoverBg = ivCoverBg;
    this.tvTopicBannerDescription = tvTopicBannerDescription;
  }

  public abstract void setTopic(@Nullable TopicCard topic);

  @Nullable
  public TopicCard getTopic() {
    return mTopic;
  }

  @NonNull
  public static DiscoverExploreItemTopicItemCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverExploreItemTopicItemCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the topic item layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<DiscoverExploreItemTopicItemCardViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_topic_item_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverExploreItemTopicItemCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverExploreItemTopicItemCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the inflated view stays detached for the caller to add.
    return ViewDataBinding.<DiscoverExploreItemTopicItemCardViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_topic_item_card_view, null, false, component);
  }

  public static DiscoverExploreItemTopicItemCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverExploreItemTopicItemCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the topic item layout.
    return (DiscoverExploreItemTopicItemCardViewBinding)bind(component, view, R.layout.discover_explore_item_topic_item_card_view);
  }
}
