/*
 * Gives typed access to the views of the discover_fragment_trends_image layout and holds one
 * bindable variable, a TrendsDetailBean. Twelve final fields expose the root, the pull-to-refresh
 * and scroll containers, the image pager with its indicator, a single image, a progress bar and
 * several container views. A subclass supplies the views through the protected constructor and
 * must implement setDetail. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds that subclass. The non-deprecated factories fill in
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated forms.
 */
package com.fennedex.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.fennedex.discover.R;
import com.fennedex.discover.trends.bean.TrendsDetailBean;
import com.fennedex.discover.ui.LockableNestedScrollView;
import com.fennedex.discover.ui.MyViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DiscoverFragmentTrendsImageBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so callers must cast it before using behaviour specific to its real
   * type.
   */
  @NonNull
  public final View discoverBottomCommentContainer;

  /**
   * Declared with the custom MyViewPager type, so the matching element in the layout must be that
   * class for the subclass's cast to succeed.
   */
  @NonNull
  public final MyViewPager imagePager;

  @NonNull
  public final MagicIndicator imagePagerIndicator;

  @NonNull
  public final ImageView imageSingle;

  @NonNull
  public final ConstraintLayout lytTrends;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final View titleAboveDetail;

  @NonNull
  public final RelativeLayout topImageContainer;

  /**
   * Declared as a KPSwitchRootRelativeLayout; the corresponding element in the layout must be of
   * that type.
   */
  @NonNull
  public final KPSwitchRootRelativeLayout trendsDetailRoot;

  @NonNull
  public final View trendsDetailUserInfoContainer;

  @NonNull
  public final ProgressBar trendsLoading;

  @Bindable
  protected TrendsDetailBean mDetail;

  /**
   * The twelve views arrive in this fixed order and are assigned one to one, so the subclass's
   * super call must pass them in exactly this sequence.
   */
  protected DiscoverFragmentTrendsImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View discoverBottomCommentContainer, MyViewPager imagePager,
      MagicIndicator imagePagerIndicator, ImageView imageSingle, ConstraintLayout lytTrends,
      SmartRefreshLayout refreshLayout, LockableNestedScrollView scrollView,
      View titleAboveDetail, RelativeLayout topImageContainer, KPSwitchRootRelativeLayout trendsDetailRoot,
      View trendsDetailUserInfoContainer, ProgressBar trendsLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverBottomCommentContainer = discoverBottomCommentContainer;
    this.imagePager = imagePager;
    this.imagePagerIndicator = imagePagerIndicator;
    this.imageSingle = imageSingle;
    this.lytTrends = lytTrends;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleAboveDetail = titleAboveDetail;
    this.topImageContainer = topImageContainer;
    this.trendsDetailRoot = trendsDetailRoot;
    this.trendsDetailUserInfoContainer = trendsDetailUserInfoContainer;
    this.trendsLoading = trendsLoading;
  }

  /**
   * getDetail reads mDetail directly, so an implementation must store the value in mDetail for
   * getDetail to return it; null is accepted.
   */
  public abstract void setDetail(@Nullable TrendsDetailBean Detail);

  @Nullable
  public TrendsDetailBean getDetail() {
    // Returns whatever setDetail last stored, or null if it was never called.
    return mDetail;
  }

  @NonNull
  public static DiscoverFragmentTrendsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentTrendsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<DiscoverFragmentTrendsImageBinding>inflateInternal(inflater, R.layout.discover_fragment_trends_image, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverFragmentTrendsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentTrendsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<DiscoverFragmentTrendsImageBinding>inflateInternal(inflater, R.layout.discover_fragment_trends_image, null, false, component);
  }

  public static DiscoverFragmentTrendsImageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component, which is null unless one
    // was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentTrendsImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from discover_fragment_trends_image; the lookup by layout id returns the
    // registered binding, and this cast assumes it is this type.
    return (DiscoverFragmentTrendsImageBinding)bind(component, view, R.layout.discover_fragment_trends_image);
  }
}
