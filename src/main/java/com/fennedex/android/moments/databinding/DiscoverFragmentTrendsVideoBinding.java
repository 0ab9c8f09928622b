/*
 * Exposes the views of the discover_fragment_trends_video layout as typed final fields: the
 * player, cover and foreground images, play button, time labels, seek bar and loading indicator.
 * It also holds one bindable post. Instances come only from the static inflate or bind methods.
 * These give the layout id to the data binding library, which builds the concrete subclass. That
 * subclass locates each view, passes it to the protected constructor and implements setDetail. The
 * included bottom-comment layout is exposed as its own binding object, and its views are reached
 * through it.
 */
package com.fennedex.android.moments.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.thirdparty.gsyvideoplayer.EmptyControlVideo;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.ui.LockableNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 动态详情-视频
 */
public abstract class DiscoverFragmentTrendsVideoBinding extends ViewDataBinding {
    /**
     * Binding of the included bottom-comment layout rather than a plain View.
     */
    @NonNull
    public final DiscoverBottomCommentBinding discoverBottomCommentContainer;
    @NonNull
    public final RelativeLayout lytRes;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Scroll container. The subclass finds it through its binding tag, not an id entry.
     */
    @NonNull
    public final LockableNestedScrollView scrollView;
    /**
     * Outermost view of the layout, taken from slot 0 of the mapped view array.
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
     * Video player view from the app's common gsyvideoplayer package.
     */
    @NonNull
    public final EmptyControlVideo vvVideo;
    /**
     * Post shown on this screen. getDetail reads it, and the subclass's setDetail, or setVariable
     * with BR.detail, writes it.
     */
    @Bindable
    protected PostBean mDetail;

    /**
     * Receives views the subclass has already located and cast, in this fixed parameter order.
     * _localFieldCount is how many observed fields the library tracks.
     */
    protected DiscoverFragmentTrendsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, DiscoverBottomCommentBinding discoverBottomCommentContainer, RelativeLayout lytRes, SmartRefreshLayout refreshLayout, LockableNestedScrollView scrollView, KPSwitchRootRelativeLayout trendsDetailRoot, ProgressBar trendsLoading, ImageView videoCover, ImageView videoForeground, ImageView videoPlay, LinearLayout videoTimeContainer, TextView videoTimeLeftTime, TextView videoTimeRightTime, SeekBar videoTimeSeekbar, EmptyControlVideo vvVideo) {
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

    public PostBean getDetail() {
        return mDetail;
    }

    /**
     * Implemented by the concrete binding. It accepts null.
     */
    public abstract void setDetail(@Nullable PostBean detail);

    /**
     * Inflates with the default binding component. When attachToRoot is false, root only supplies
     * layout parameters, and the returned view is not added to it.
     */
    @NonNull
    public static DiscoverFragmentTrendsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form that the three-argument inflate delegates to. It inflates the layout
     * and returns the binding the library created for it.
     */
    @NonNull
    @Deprecated
    public static DiscoverFragmentTrendsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DiscoverFragmentTrendsVideoBinding>inflateInternal(inflater, R.layout.discover_fragment_trends_video, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters until a container adds
     * it.
     */
    @NonNull
    public static DiscoverFragmentTrendsVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscoverFragmentTrendsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means nothing is attached here.
        return ViewDataBinding.<DiscoverFragmentTrendsVideoBinding>inflateInternal(inflater, R.layout.discover_fragment_trends_video, null, false, component);
    }

    /**
     * Binds a view that was already inflated, instead of inflating a new one.
     */
    public static DiscoverFragmentTrendsVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscoverFragmentTrendsVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a discover_fragment_trends_video layout.
        return (DiscoverFragmentTrendsVideoBinding) bind(component, view, R.layout.discover_fragment_trends_video);
    }
}
