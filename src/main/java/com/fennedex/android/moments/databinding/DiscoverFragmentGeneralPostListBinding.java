/*
 * Holds final references to the two views of the general post list layout, a SmartRefreshLayout
 * and a RecyclerView. Its static inflate and bind overloads all reach ViewDataBinding with the
 * same layout id; the overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.moments.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 发现页面-综合动态
 */
public abstract class DiscoverFragmentGeneralPostListBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvPostList;

    protected DiscoverFragmentGeneralPostListBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        SmartRefreshLayout refreshLayout,
        RecyclerView rvPostList
    ) {
        // Stores the two views a subclass has already located; both share no type, so their order
        // cannot be confused without a compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvPostList = rvPostList;
    }

    @NonNull
    public static DiscoverFragmentGeneralPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new views are not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscoverFragmentGeneralPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.discover_fragment_general_post_list, root, attachToRoot, component);
    }

    @NonNull
    public static DiscoverFragmentGeneralPostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscoverFragmentGeneralPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.discover_fragment_general_post_list, null, false, component);
    }

    public static DiscoverFragmentGeneralPostListBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated; the view is expected to be the root of this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscoverFragmentGeneralPostListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes bind returns the binding registered for this layout id.
        return (DiscoverFragmentGeneralPostListBinding)bind(component, view, R.layout.discover_fragment_general_post_list);
    }
}
