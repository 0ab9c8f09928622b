/*
 * Declares typed handles for the views of the activity_currency_statement layout, plus static
 * entry points to inflate or bind it. The handles are balanceLayout and balanceNum, an included
 * title binding, a RecyclerView, a SmartRefreshLayout and tvEmpty. Overloads without a component
 * supply DataBindingUtil's default component and forward to the deprecated variants, which pass
 * that fixed layout id to ViewDataBinding and cast the result. Fields are final and assigned once
 * by the protected constructor.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommonListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout balanceLayout;
    @NonNull
    public final TextView balanceNum;
    /**
     * The title layout is exposed as its own binding, so its views are reached through
     * includeTitle.
     */
    @NonNull
    public final CommonTitleBinding includeTitle;
    @NonNull
    public final RecyclerView rlList;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvEmpty;

    /**
     * CommonListBindingImpl passes 1 as _localFieldCount, for includeTitle, the only observed
     * field.
     */
    protected CommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout balanceLayout, TextView balanceNum, CommonTitleBinding includeTitle,
        RecyclerView rlList, SmartRefreshLayout smartRefreshLayout, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceLayout = balanceLayout;
        this.balanceNum = balanceNum;
        this.includeTitle = includeTitle;
        this.rlList = rlList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvEmpty = tvEmpty;
    }

    /**
     * root supplies layout params even when attachToRoot is false; a null root leaves the view
     * with no parent params.
     */
    @NonNull
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     */
    @Deprecated
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CommonListBinding)inflateInternal(inflater, com.fennedex.user.R.layout.activity_currency_statement, root, attachToRoot, component);
    }

    /**
     * Detached inflation with no parent, the same as calling the three-argument form with null and
     * false.
     */
    @NonNull
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     */
    @Deprecated
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (CommonListBinding)inflateInternal(inflater, com.fennedex.user.R.layout.activity_currency_statement, null, false, component);
    }

    /**
     * Maps an already-inflated activity_currency_statement view instead of inflating a new one.
     */
    @NonNull
    public static CommonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     */
    @Deprecated
    public static CommonListBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonListBinding)bind(component, view, com.fennedex.user.R.layout.activity_currency_statement);
    }
}
