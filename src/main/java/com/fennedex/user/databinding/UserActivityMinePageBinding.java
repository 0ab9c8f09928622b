package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding;
import com.fennedex.android.common.databinding.CommonLayoutCustomToolbarBinding;
import com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding;
import com.fennedex.user.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for the user_activity_mine_page layout. Five fields are nested bindings of included
 * layouts; the rest are views. All are set once and never reassigned.
 */
public abstract class UserActivityMinePageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * layoutBanner, layoutBottom, layoutChatUpTips, layoutContent, layoutSendBreakIce and
   * layoutTitle are bindings of included layouts. Their inner views are reached through them, not
   * through this class.
   */
  @NonNull
  public final UserLayoutUserinfoBannerBinding layoutBanner;

  @NonNull
  public final UserLayoutUserinfoBottomBinding layoutBottom;

  @NonNull
  public final CommonLayoutChatUpBottomTipsBinding layoutChatUpTips;

  @NonNull
  public final UserLayoutUserinfoContentBinding layoutContent;

  @NonNull
  public final CommonLayoutSendBreakIceBinding layoutSendBreakIce;

  @NonNull
  public final CommonLayoutCustomToolbarBinding layoutTitle;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Stores each view and nested binding as given. The parameter order must match the subclass call
   * that supplies them.
   */
  protected UserActivityMinePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, UserLayoutUserinfoBannerBinding layoutBanner,
      UserLayoutUserinfoBottomBinding layoutBottom,
      CommonLayoutChatUpBottomTipsBinding layoutChatUpTips,
      UserLayoutUserinfoContentBinding layoutContent,
      CommonLayoutSendBreakIceBinding layoutSendBreakIce,
      CommonLayoutCustomToolbarBinding layoutTitle, NestedScrollView nsvContainer,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.layoutBanner = layoutBanner;
    this.layoutBottom = layoutBottom;
    this.layoutChatUpTips = layoutChatUpTips;
    this.layoutContent = layoutContent;
    this.layoutSendBreakIce = layoutSendBreakIce;
    this.layoutTitle = layoutTitle;
    this.nsvContainer = nsvContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static UserActivityMinePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers don't need the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_mine_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityMinePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built. The type argument assumes it is this class.
    return ViewDataBinding.<UserActivityMinePageBinding>inflateInternal(inflater, R.layout.user_activity_mine_page, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityMinePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_mine_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityMinePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves attaching the returned root to the caller.
    return ViewDataBinding.<UserActivityMinePageBinding>inflateInternal(inflater, R.layout.user_activity_mine_page, null, false, component);
  }

  public static UserActivityMinePageBinding bind(@NonNull View view) {
    // The view must be the root of a user_activity_mine_page layout. The cast below relies on
    // that.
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
  public static UserActivityMinePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is of another type.
    return (UserActivityMinePageBinding)bind(component, view, R.layout.user_activity_mine_page);
  }
}
