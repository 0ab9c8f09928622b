/*
 * Holds typed, non-null references to the fourteen views of the discover_activity_publish_trends
 * layout, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind, called with
 * this layout's resource id. The non-deprecated overloads forward to their deprecated siblings,
 * passing DataBindingUtil's default component. The subclass passes the views by position to the
 * protected constructor, which stores them in the public final fields. No bindable variables are
 * declared, so callers work with the fields directly.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.fennedex.android.moments.R;

/**
 * Abstract, so instances come only from inflate or bind, which return the subclass for this
 * layout.
 */
public abstract class DiscoverActivityPublishTrendsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPublishView;

  @NonNull
  public final EditText etPostText;

  @NonNull
  public final FrameLayout flPhotoGridView;

  @NonNull
  public final ImageView ivDeleteLocation;

  @NonNull
  public final ImageView ivToolbarLocation;

  @NonNull
  public final LinearLayout llyHead;

  @NonNull
  public final BGASortableNinePhotoLayout photoGridView;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRemind;

  /**
   * _localFieldCount is how many observable fields the binding tracks, and the subclass passes 0.
   * Each view argument is assigned by position, so the subclass must pass the views in exactly
   * this order.
   */
  protected DiscoverActivityPublishTrendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPublishView, EditText etPostText,
      FrameLayout flPhotoGridView, ImageView ivDeleteLocation, ImageView ivToolbarLocation,
      LinearLayout llyHead, BGASortableNinePhotoLayout photoGridView, RelativeLayout rlLocation,
      RelativeLayout rlToolbar, RecyclerView rvTopic, TextView tvCancel, TextView tvLocation,
      TextView tvPublish, TextView tvRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPublishView = clPublishView;
    this.etPostText = etPostText;
    this.flPhotoGridView = flPhotoGridView;
    this.ivDeleteLocation = ivDeleteLocation;
    this.ivToolbarLocation = ivToolbarLocation;
    this.llyHead = llyHead;
    this.photoGridView = photoGridView;
    this.rlLocation = rlLocation;
    this.rlToolbar = rlToolbar;
    this.rvTopic = rvTopic;
    this.tvCancel = tvCancel;
    this.tvLocation = tvLocation;
    this.tvPublish = tvPublish;
    this.tvRemind = tvRemind;
  }

  /**
   * Inflates under the given parent. As with LayoutInflater, attachToRoot decides whether the
   * inflated root is also added to that parent.
   */
  @NonNull
  public static DiscoverActivityPublishTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. Inflation ends either here or in the two-argument sibling
   * below, and both hand this layout's id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityPublishTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverActivityPublishTrendsBinding>inflateInternal(inflater, R.layout.discover_activity_publish_trends, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the component overload below.
   */
  @NonNull
  public static DiscoverActivityPublishTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverActivityPublishTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverActivityPublishTrendsBinding>inflateInternal(inflater, R.layout.discover_activity_publish_trends, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DiscoverActivityPublishTrendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by this layout's resource id and casts it to this type.
   */
  @Deprecated
  public static DiscoverActivityPublishTrendsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiscoverActivityPublishTrendsBinding)bind(component, view, R.layout.discover_activity_publish_trends);
  }
}
