package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.api.bean.post.PostRecommendBean;
import com.fennedex.android.moments.R;
import com.fennedex.base.views.AdapterView;

public abstract class DiscoverExploreItemRecommendViewBinding extends ViewDataBinding {
  /**
   * Likes view, bound through its static setDescription with the bean's likes text.
   */
  @NonNull
  public final AdapterView cbLikes;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Found by id only; no expression touches it.
   */
  @NonNull
  public final RelativeLayout lytCover;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNickname;

  /**
   * The bound bean. null is allowed, and then every bound view receives null.
   */
  @Bindable
  protected PostRecommendBean mRcmd;

  /**
   * The implementation passes 0 for _localFieldCount; rcmd is a plain variable, not an observed
   * field.
   */
  protected DiscoverExploreItemRecommendViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdapterView cbLikes, ImageView ivAvatar, ImageView ivThumb,
      ImageView ivVideo, RelativeLayout lytCover, TextView tvDescription, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLikes = cbLikes;
    this.ivAvatar = ivAvatar;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.lytCover = lytCover;
    this.tvDescription = tvDescription;
    this.tvNickname = tvNickname;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind; views change on the next
   * bind pass.
   */
  public abstract void setRcmd(@Nullable PostRecommendBean rcmd);

  /**
   * Returns the last value passed to setRcmd, or null before any call.
   */
  @Nullable
  public PostRecommendBean getRcmd() {
    return mRcmd;
  }

  @NonNull
  public static DiscoverExploreItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discover_explore_item_recommend_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverExploreItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is typed Object, so a wrong type is not caught at compile time.
    return ViewDataBinding.<DiscoverExploreItemRecommendViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_recommend_view, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverExploreItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is unattached; list adapters usually need the parent
    // overload for layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discover_explore_item_recommend_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DiscoverExploreItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverExploreItemRecommendViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_recommend_view, null, false, component);
  }

  /**
   * view must be the root of an inflated discover_explore_item_recommend_view.
   */
  public static DiscoverExploreItemRecommendViewBinding bind(@NonNull View view) {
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
  public static DiscoverExploreItemRecommendViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout tag matches this layout.
    return (DiscoverExploreItemRecommendViewBinding)bind(component, view, R.layout.discover_explore_item_recommend_view);
  }
}
