/*
 * Exposes the two views of the video play screen as public fields and offers static inflate and
 * bind entry points. Each short overload supplies the default component from DataBindingUtil and
 * delegates to the overload that takes an Object component. That overload inflates or binds the
 * fixed layout resource. Callers then reach the player and the include through the returned
 * object's fields.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding;
import com.fennedex.android.common.thirdparty.gsyvideoplayer.FullScreenVideoPlayer;
import com.fennedex.android.moments.R;

/**
 * Binding for discover_activity_video_play: the full screen player and the included
 * send-break-ice layout.
 */
public abstract class DiscoverActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final CommonLayoutSendBreakIceBinding layoutSendBreakIce;

  @NonNull
  public final FullScreenVideoPlayer videoPlayer;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to reserve; the concrete
   * subclass passes 1 for the included layout.
   */
  protected DiscoverActivityVideoPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonLayoutSendBreakIceBinding layoutSendBreakIce,
      FullScreenVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSendBreakIce = layoutSendBreakIce;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static DiscoverActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root supplies only layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<DiscoverActivityVideoPlayBinding>inflateInternal(inflater, R.layout.discover_activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DiscoverActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the XML root are not applied until the view is
    // added to a parent.
    return ViewDataBinding.<DiscoverActivityVideoPlayBinding>inflateInternal(inflater, R.layout.discover_activity_video_play, null, false, component);
  }

  public static DiscoverActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DiscoverActivityVideoPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of discover_activity_video_play, because the binding is looked up
    // by that layout id.
    return (DiscoverActivityVideoPlayBinding)bind(component, view, R.layout.discover_activity_video_play);
  }
}
