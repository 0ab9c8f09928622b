/*
 * Declares the binding for the topic banner card layout. It holds the cover image view, the
 * description text view and the bound TopicCard, and offers static factories that either inflate
 * that layout or attach to an existing view. The overloads without a component fetch
 * DataBindingUtil's default component and pass it to the Object-typed overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with this layout's resource id. The subclass
 * supplies setTopic, and getTopic reads back whatever was stored in mTopic.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.views.CommonCustomTextView;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.explore.bean.TopicCard;

/**
 * <p>话题Banner</p>
 */
public abstract class DiscoverExploreItemTopicItemCardViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final CommonCustomTextView tvTopicBannerDescription;

  /**
   * Current topic card, written by the concrete subclass in setTopic. It is null until a topic is
   * set, and while it is null the views receive a null image URL and null text.
   */
  @Bindable
  protected TopicCard mTopic;

  protected DiscoverExploreItemTopicItemCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCoverBg, CommonCustomTextView tvTopicBannerDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoverBg = ivCoverBg;
    this.tvTopicBannerDescription = tvTopicBannerDescription;
  }

  /**
   * Implemented by the concrete subclass. A null topic is accepted and leads to null image and
   * description values on the next binding pass.
   */
  public abstract void setTopic(@Nullable TopicCard topic);

  @Nullable
  public TopicCard getTopic() {
    return mTopic;
  }

  @NonNull
  public static DiscoverExploreItemTopicItemCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so that callers without one share the same path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   * inflater, com.fennedex.android.moments.R.layout.discover_explore_item_topic_item_card_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverExploreItemTopicItemCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast narrows the generic result of inflateInternal. When attachToRoot is true, the
    // inflated layout is also added to root.
    return (DiscoverExploreItemTopicItemCardViewBinding)ViewDataBinding.<DiscoverExploreItemTopicItemCardViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_topic_item_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverExploreItemTopicItemCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   * inflater, com.fennedex.android.moments.R.layout.discover_explore_item_topic_item_card_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverExploreItemTopicItemCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and the caller must add
    // the root view to a hierarchy.
    return (DiscoverExploreItemTopicItemCardViewBinding)ViewDataBinding.<DiscoverExploreItemTopicItemCardViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_topic_item_card_view, null, false, component);
  }

  public static DiscoverExploreItemTopicItemCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DiscoverExploreItemTopicItemCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view by using this layout's id, instead of inflating a new
    // hierarchy.
    return (DiscoverExploreItemTopicItemCardViewBinding)bind(component, view, R.layout.discover_explore_item_topic_item_card_view);
  }
}
