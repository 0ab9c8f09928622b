package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_black_list layout. Each public field is a view or included binding from
 * that layout, and none is null once constructed.
 */
public abstract class BlackListBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBinding includeTitle;
    @NonNull
    public final SmartRefreshLayout refreshBlock;
    @NonNull
    public final RecyclerView rlBlockList;

    /**
     * The local field count is passed through to ViewDataBinding. It sets how many observable
     * fields are tracked, so it must match the onFieldChange ids used by the subclass.
     */
    protected BlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTitleBinding includeTitle, SmartRefreshLayout refreshBlock, RecyclerView rlBlockList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.refreshBlock = refreshBlock;
        this.rlBlockList = rlBlockList;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the inflated view is added to
     * root.
     */
    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     */
    @Deprecated
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate and bind path names activity_black_list, so the cast holds only while that
        // layout maps to this class.
        return (BlackListBinding)inflateInternal(inflater, com.fennedex.user.R.layout.activity_black_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent. The root view is left unattached and gets no layout params from a
     * container.
     */
    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     */
    @Deprecated
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (BlackListBinding)inflateInternal(inflater, com.fennedex.user.R.layout.activity_black_list, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_black_list.
     */
    @NonNull
    public static BlackListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     */
    @Deprecated
    public static BlackListBinding bind(@NonNull View view, @Nullable Object component) {
        return (BlackListBinding)bind(component, view, com.fennedex.user.R.layout.activity_black_list);
    }
}
