/*
 * Declares the binding for the general post detail screen. It holds typed references to a divider,
 * a refresh layout, a keyboard-aware root layout and a lockable scroll view. It also holds three
 * included child bindings, for the title bar, the post body container and the bottom comment bar.
 * The only bindable variable is the PostBean in mDetail, written through the abstract setDetail
 * and read through getDetail. The inflate and bind overloads fill in DataBindingUtil's default
 * component when none is passed, then reach ViewDataBinding with
 * R.layout.discover_fragment_general_post_detail.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.ui.LockableNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <p>通用帖子详情</p>
 */
public abstract class DiscoverFragmentGeneralPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBelowTitle;

  /**
   * Child binding of the included comment bar. Its views are reached through this object.
   */
  @NonNull
  public final DiscoverBottomCommentBinding lytPostBottomComment;

  /**
   * Child binding of the post content container. Its class comes from this same package, since it
   * is not imported.
   */
  @NonNull
  public final DiscoverFragmentGeneralPostDetailContainerBinding lytPostDetailContainer;

  @NonNull
  public final CommonTitleBinding lytPostTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final KPSwitchRootRelativeLayout rlPostRoot;

  @NonNull
  public final LockableNestedScrollView scrollView;

  /**
   * Post currently bound to the layout. It stays null until setDetail stores a value.
   */
  @Bindable
  protected PostBean mDetail;

  /**
   * The subclass supplies the number of observed local fields and each view or child binding, in
   * this parameter order.
   */
  protected DiscoverFragmentGeneralPostDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerBelowTitle, DiscoverBottomCommentBinding lytPostBottomComment,
      DiscoverFragmentGeneralPostDetailContainerBinding lytPostDetailContainer,
      CommonTitleBinding lytPostTitle, SmartRefreshLayout refreshLayout,
      KPSwitchRootRelativeLayout rlPostRoot, LockableNestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBelowTitle = dividerBelowTitle;
    this.lytPostBottomComment = lytPostBottomComment;
    this.lytPostDetailContainer = lytPostDetailContainer;
    this.lytPostTitle = lytPostTitle;
    this.refreshLayout = refreshLayout;
    this.rlPostRoot = rlPostRoot;
    this.scrollView = scrollView;
  }

  /**
   * Implemented by the concrete subclass. The annotation permits a null post.
   */
  public abstract void setDetail(@Nullable PostBean detail);

  @Nullable
  public PostBean getDetail() {
    return mDetail;
  }

  @NonNull
  public static DiscoverFragmentGeneralPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   * inflater, com.fennedex.android.moments.R.layout.discover_fragment_general_post_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverFragmentGeneralPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows inflateInternal's generic result. With attachToRoot true, the layout is
    // also added to root.
    return (DiscoverFragmentGeneralPostDetailBinding)ViewDataBinding.<DiscoverFragmentGeneralPostDetailBinding>inflateInternal(inflater, R.layout.discover_fragment_general_post_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverFragmentGeneralPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   * inflater, com.fennedex.android.moments.R.layout.discover_fragment_general_post_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverFragmentGeneralPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, which leaves placing the root view to the caller.
    return (DiscoverFragmentGeneralPostDetailBinding)ViewDataBinding.<DiscoverFragmentGeneralPostDetailBinding>inflateInternal(inflater, R.layout.discover_fragment_general_post_detail, null, false, component);
  }

  public static DiscoverFragmentGeneralPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DiscoverFragmentGeneralPostDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of creating new views.
    return (DiscoverFragmentGeneralPostDetailBinding)bind(component, view, R.layout.discover_fragment_general_post_detail);
  }
}
