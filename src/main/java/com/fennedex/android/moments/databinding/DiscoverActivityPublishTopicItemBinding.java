/*
 * Abstract binding for discover_activity_publish_topic_item, which shows a topic in tvTopic and
 * has one bindable variable holding a TopicDetailBean. getTopic returns whatever setTopic last
 * stored; DiscoverActivityPublishTopicItemBindingImpl implements setTopic so that storing a topic
 * also schedules a rebind. The inflate and bind overloads resolve this layout id through
 * ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.api.bean.post.TopicDetailBean;
import com.fennedex.android.moments.R;

public abstract class DiscoverActivityPublishTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTopic;

  @Bindable
  protected TopicDetailBean mTopic;

  protected DiscoverActivityPublishTopicItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTopic = tvTopic;
  }

  /**
   * Implementations store the topic and request a rebind. A null topic is accepted and leads to a
   * null title being written to tvTopic.
   */
  public abstract void setTopic(@Nullable TopicDetailBean topic);

  @Nullable
  public TopicDetailBean getTopic() {
    return mTopic;
  }

  @NonNull
  public static DiscoverActivityPublishTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityPublishTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<DiscoverActivityPublishTopicItemBinding>inflateInternal(inflater, R.layout.discover_activity_publish_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverActivityPublishTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityPublishTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverActivityPublishTopicItemBinding>inflateInternal(inflater, R.layout.discover_activity_publish_topic_item, null, false, component);
  }

  public static DiscoverActivityPublishTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DiscoverActivityPublishTopicItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a discover_activity_publish_topic_item hierarchy, so
    // that the cast matches.
    return (DiscoverActivityPublishTopicItemBinding)bind(component, view, R.layout.discover_activity_publish_topic_item);
  }
}
