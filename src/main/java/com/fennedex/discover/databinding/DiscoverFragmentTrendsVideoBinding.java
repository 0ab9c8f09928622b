/*
 * Declares the typed view fields and the detail variable for the trends video layout, and offers
 * static ways to get a binding for it. Callers either inflate a new view tree or bind an existing
 * one; both routes go through the data binding runtime with
 * R.layout.discover_fragment_trends_video and cast the result to this type. Because the class is
 * abstract, that result is always an instance of a concrete subclass, which supplies the views to
 * the constructor. The view fields are final and set once there, so they point at the same views
 * for the binding's lifetime; only mDetail changes afterwards, through the subclass's setDetail.
 */
package com.fennedex.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.fennedex.discover.R;
import com.fennedex.discover.trends.bean.TrendsDetailBean;
import com.fennedex.discover.ui.EmptyControlVideo;
import com.fennedex.discover.ui.LockableNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

 public abstract class DiscoverFragmentTrendsVideoBinding extends ViewDataBinding {

     @NonNull
    public final View discoverBottomCommentContainer;
     @NonNull
    public final RelativeLayout lytRes;
     @NonNull
    public final SmartRefreshLayout refreshLayout;
     @NonNull
    public final LockableNestedScrollView scrollView;
     /**
      * In the implementation this is slot 0 of the bindings array, the root of the inflated
      * layout.
      */
     @NonNull
    public final KPSwitchRootRelativeLayout trendsDetailRoot;
     @NonNull
    public final ProgressBar trendsLoading;
     @NonNull
    public final ImageView videoCover;
     @NonNull
    public final ImageView videoForeground;
     @NonNull
    public final ImageView videoPlay;
     @NonNull
    public final LinearLayout videoTimeContainer;
     @NonNull
    public final TextView videoTimeLeftTime;
     @NonNull
    public final TextView videoTimeRightTime;
     @NonNull
    public final SeekBar videoTimeSeekbar;
     /**
      * Typed as the layout's own video view class, so its playback methods can be called without a
      * cast.
      */
     @NonNull
    public final EmptyControlVideo vvVideo;
    @Bindable
    protected TrendsDetailBean mDetail;
    /**
     * _localFieldCount tells the parent how many observable fields to track; each view argument is
     * stored unchanged in the field of the same name.
     */
    protected DiscoverFragmentTrendsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View discoverBottomCommentContainer, RelativeLayout lytRes, SmartRefreshLayout refreshLayout
        , LockableNestedScrollView scrollView, KPSwitchRootRelativeLayout trendsDetailRoot, ProgressBar trendsLoading
        , ImageView videoCover, ImageView videoForeground, ImageView videoPlay, LinearLayout videoTimeContainer
        , TextView videoTimeLeftTime, TextView videoTimeRightTime, SeekBar videoTimeSeekbar, EmptyControlVideo vvVideo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discoverBottomCommentContainer = discoverBottomCommentContainer;
        this.lytRes = lytRes;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.trendsDetailRoot = trendsDetailRoot;
        this.trendsLoading = trendsLoading;
        this.videoCover = videoCover;
        this.videoForeground = videoForeground;
        this.videoPlay = videoPlay;
        this.videoTimeContainer = videoTimeContainer;
        this.videoTimeLeftTime = videoTimeLeftTime;
        this.videoTimeRightTime = videoTimeRightTime;
        this.videoTimeSeekbar = videoTimeSeekbar;
        this.vvVideo = vvVideo;
    }
    /**
     * Subclasses decide what setting the detail does; the implementation in this document only
     * stores it.
     */
    public abstract void setDetail(@Nullable TrendsDetailBean Detail);
    /**
     * Returns null until a detail has been set, or after null has been set.
     */
    @Nullable
    public TrendsDetailBean getDetail() {
        return mDetail;
    }
    /**
     * Uses DataBindingUtil's default component; root supplies layout params for the new tree and,
     * when attachToRoot is true, becomes its parent.
     */
    @NonNull
    public static DiscoverFragmentTrendsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant taking the component as Object; it still inflates the same layout id and
     * casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static DiscoverFragmentTrendsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DiscoverFragmentTrendsVideoBinding)androidx.databinding.ViewDataBinding.<DiscoverFragmentTrendsVideoBinding>inflateInternal(inflater, R.layout.discover_fragment_trends_video, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, so the returned root gets no layout params from a
     * parent.
     */
    @NonNull
    public static DiscoverFragmentTrendsVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form of the parentless inflate, passing null and false for root and attachToRoot
     * explicitly.
     */
    @NonNull
    @Deprecated
    public static DiscoverFragmentTrendsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DiscoverFragmentTrendsVideoBinding)androidx.databinding.ViewDataBinding.<DiscoverFragmentTrendsVideoBinding>inflateInternal(inflater, R.layout.discover_fragment_trends_video, null, false, component);
    }
    /**
     * Wraps a view tree that already exists instead of inflating one; the view should be the root
     * of a tree inflated from discover_fragment_trends_video, since that layout id is passed along
     * with it.
     */
    @NonNull
    public static DiscoverFragmentTrendsVideoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form of bind that takes the component as Object and casts the runtime's result to
     * this type.
     */
    @NonNull
    @Deprecated
    public static DiscoverFragmentTrendsVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DiscoverFragmentTrendsVideoBinding)bind(component, view, R.layout.discover_fragment_trends_video);
    }
}
