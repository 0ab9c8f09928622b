/*
 * Declares the binding for the discover fragment layout. It exposes the badge, two
 * ConstraintLayouts, the push image, the progress view, the tab indicator, the view pager and two
 * included child bindings as final public fields. It declares no bindable variables, so callers
 * use it only for typed view access. The short inflate and bind forms fetch DataBindingUtil's
 * default component and delegate to the Object-typed forms, which inflate or bind
 * R.layout.discover_fragment_discover through ViewDataBinding.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding;
import com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding;
import com.fennedex.android.common.ui.BadgeView;
import com.fennedex.android.common.views.PublishProgressView;
import com.fennedex.android.moments.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DiscoverFragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView bvNotification;

  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivPush;

  /**
   * Binding of an included layout rather than a plain view. Its views are reached through this
   * object, and its rebinds are driven by the parent binding.
   */
  @NonNull
  public final CommonLayoutChatUpBottomTipsBinding layoutChatUpTips;

  /**
   * Child binding for the included send-break-ice layout, handled the same way as
   * layoutChatUpTips.
   */
  @NonNull
  public final CommonLayoutSendBreakIceBinding layoutSendBreakIce;

  @NonNull
  public final PublishProgressView publishProgress;

  @NonNull
  public final MagicIndicator titleBar;

  @NonNull
  public final ViewPager vpHomeContent;

  /**
   * The subclass passes each view taken from its mapped bindings array in this parameter order. It
   * also passes the count of observed local fields, which is two there, one for each included
   * binding.
   */
  protected DiscoverFragmentDiscoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeView bvNotification, ConstraintLayout clContentView,
      ConstraintLayout constraintLayout, ImageView ivPush,
      CommonLayoutChatUpBottomTipsBinding layoutChatUpTips,
      CommonLayoutSendBreakIceBinding layoutSendBreakIce, PublishProgressView publishProgress,
      MagicIndicator titleBar, ViewPager vpHomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvNotification = bvNotification;
    this.clContentView = clContentView;
    this.constraintLayout = constraintLayout;
    this.ivPush = ivPush;
    this.layoutChatUpTips = layoutChatUpTips;
    this.layoutSendBreakIce = layoutSendBreakIce;
    this.publishProgress = publishProgress;
    this.titleBar = titleBar;
    this.vpHomeContent = vpHomeContent;
  }

  @NonNull
  public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers who do not configure one take the same path as
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   * inflater, com.fennedex.android.moments.R.layout.discover_fragment_discover, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the generic result of inflateInternal. With attachToRoot true, the inflated
    // hierarchy is added to root as well as returned.
    return (DiscoverFragmentDiscoverBinding)ViewDataBinding.<DiscoverFragmentDiscoverBinding>inflateInternal(inflater, R.layout.discover_fragment_discover, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, forwarding to the two-argument overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   * inflater, com.fennedex.android.moments.R.layout.discover_fragment_discover, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied
    // and the caller must attach the root view.
    return (DiscoverFragmentDiscoverBinding)ViewDataBinding.<DiscoverFragmentDiscoverBinding>inflateInternal(inflater, R.layout.discover_fragment_discover, null, false, component);
  }

  public static DiscoverFragmentDiscoverBinding bind(@NonNull View view) {
    // Forwards with the default component, for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DiscoverFragmentDiscoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view using this layout's id, instead of inflating a new
    // hierarchy.
    return (DiscoverFragmentDiscoverBinding)bind(component, view, R.layout.discover_fragment_discover);
  }
}
