/*
 * Abstract binding for discover_activity_post_detail that exposes a fragment container and two
 * included common layouts as nested bindings. As with the other layout bindings, the inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and bind casts the result
 * of ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). DiscoverActivityPostDetailBindingImpl supplies the
 * concrete container and nested bindings.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding;
import com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding;
import com.fennedex.android.moments.R;

public abstract class DiscoverActivityPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout discoverTrendsDetailFragmentContainer;

  /**
   * Nested binding for an included layout; its views are reached through this object rather than
   * through direct fields here.
   */
  @NonNull
  public final CommonLayoutChatUpBottomTipsBinding layoutChatUpTips;

  @NonNull
  public final CommonLayoutSendBreakIceBinding layoutSendBreakIce;

  /**
   * Both nested bindings arrive already created by the subclass, which also links them as
   * contained bindings and observes them as local fields.
   */
  protected DiscoverActivityPostDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout discoverTrendsDetailFragmentContainer,
      CommonLayoutChatUpBottomTipsBinding layoutChatUpTips,
      CommonLayoutSendBreakIceBinding layoutSendBreakIce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverTrendsDetailFragmentContainer = discoverTrendsDetailFragmentContainer;
    this.layoutChatUpTips = layoutChatUpTips;
    this.layoutSendBreakIce = layoutSendBreakIce;
  }

  @NonNull
  public static DiscoverActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverActivityPostDetailBinding>inflateInternal(inflater, R.layout.discover_activity_post_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverActivityPostDetailBinding>inflateInternal(inflater, R.layout.discover_activity_post_detail, null, false, component);
  }

  public static DiscoverActivityPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DiscoverActivityPostDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a discover_activity_post_detail hierarchy, so that the
    // binding returned has this type and the cast holds.
    return (DiscoverActivityPostDetailBinding)bind(component, view, R.layout.discover_activity_post_detail);
  }
}
