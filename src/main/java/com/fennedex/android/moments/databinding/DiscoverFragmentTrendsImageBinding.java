/*
 * Exposes the views of the discover_fragment_trends_image layout as typed final fields, and holds
 * one bindable post. Instances come only from the static inflate or bind methods. These pass the
 * layout id to the data binding library, which builds the concrete subclass. That subclass finds
 * the views, passes them to the protected constructor and implements setDetail. The included
 * bottom-comment layout is exposed as its own binding object, not as a view, so its views are
 * reached through that object.
 */
package com.fennedex.android.moments.databinding;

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

import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.ui.LockableNestedScrollView;
import com.fennedex.android.moments.ui.MyViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 动态详情-图
 */
public abstract class DiscoverFragmentTrendsImageBinding extends ViewDataBinding {
    /**
     * Binding of the included bottom-comment layout rather than a plain View.
     */
    @NonNull
    public final DiscoverBottomCommentBinding discoverBottomCommentContainer;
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
     * Outermost view of the layout. The subclass fills it from slot 0 of its mapped view array.
     */
    @NonNull
    public final KPSwitchRootRelativeLayout trendsDetailRoot;
    @NonNull
    public final View trendsDetailUserInfoContainer;
    @NonNull
    public final ProgressBar trendsLoading;
    /**
     * Post shown on this screen. getDetail reads it, and the subclass's setDetail, or setVariable
     * with BR.detail, writes it.
     */
    @Bindable
    protected PostBean mDetail;

    /**
     * Receives views the subclass has already located and cast. _localFieldCount is how many
     * observed fields the library tracks for change callbacks.
     */
    protected DiscoverFragmentTrendsImageBinding(Object _bindingComponent, View _root, int _localFieldCount, DiscoverBottomCommentBinding discoverBottomCommentContainer, MyViewPager imagePager, MagicIndicator imagePagerIndicator, ImageView imageSingle, ConstraintLayout lytTrends, SmartRefreshLayout refreshLayout, LockableNestedScrollView scrollView, View titleAboveDetail, RelativeLayout topImageContainer, KPSwitchRootRelativeLayout trendsDetailRoot, View trendsDetailUserInfoContainer, ProgressBar trendsLoading) {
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
    public static DiscoverFragmentTrendsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form that the three-argument inflate delegates to. It inflates the layout
     * and returns the binding the library created for it.
     */
    @NonNull
    @Deprecated
    public static DiscoverFragmentTrendsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DiscoverFragmentTrendsImageBinding>inflateInternal(inflater, R.layout.discover_fragment_trends_image, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters until a container adds
     * it.
     */
    @NonNull
    public static DiscoverFragmentTrendsImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscoverFragmentTrendsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means nothing is attached here.
        return ViewDataBinding.<DiscoverFragmentTrendsImageBinding>inflateInternal(inflater, R.layout.discover_fragment_trends_image, null, false, component);
    }

    /**
     * Binds a view that was already inflated, instead of inflating a new one.
     */
    public static DiscoverFragmentTrendsImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscoverFragmentTrendsImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a discover_fragment_trends_image layout.
        return (DiscoverFragmentTrendsImageBinding) bind(component, view, R.layout.discover_fragment_trends_image);
    }
}
