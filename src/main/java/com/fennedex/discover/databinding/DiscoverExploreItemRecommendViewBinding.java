/*
 * Declares the view fields and data holder for a recommendation item layout, with static factories
 * that either inflate that layout or attach to an existing view. The concrete subclass fills the
 * seven view fields through the constructor and implements setRcmd. The fields here only expose
 * views and hold the last Recommend for getRcmd.
 */
package com.fennedex.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.discover.R;
import com.fennedex.discover.explore.bean.Recommend;

public abstract class DiscoverExploreItemRecommendViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbLikes;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout lytCover;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNickname;

  /**
   * Holds the last value given to setRcmd and is null until then; the subclass's binding pass
   * reads it and getRcmd returns it.
   */
  @Bindable
  protected Recommend mRcmd;

  /**
   * The local field count goes straight to the base class; the view references are stored as given
   * and, being final, stay fixed for this binding.
   */
  protected DiscoverExploreItemRecommendViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbLikes, ImageView ivAvatar, ImageView ivThumb,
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

  public abstract void setRcmd(@Nullable Recommend rcmd);

  @Nullable
  public Recommend getRcmd() {
    return mRcmd;
  }

  @NonNull
  public static DiscoverExploreItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null, then forwards to the overload that
    // names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverExploreItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the recommendation layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the inflated root view.
    return ViewDataBinding.<DiscoverExploreItemRecommendViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_recommend_view, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverExploreItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverExploreItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the view itself.
    return ViewDataBinding.<DiscoverExploreItemRecommendViewBinding>inflateInternal(inflater, R.layout.discover_explore_item_recommend_view, null, false, component);
  }

  public static DiscoverExploreItemRecommendViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverExploreItemRecommendViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast assumes
    // the view came from it.
    return (DiscoverExploreItemRecommendViewBinding)bind(component, view, R.layout.discover_explore_item_recommend_view);
  }
}
