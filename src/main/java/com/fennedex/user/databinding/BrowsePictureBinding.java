/*
 * Declares typed handles for the views of the activity_browse_picture layout, plus static entry
 * points that create or attach a binding for that layout. The handles cover a ViewPager, image
 * views, text views, a divider and three included layouts held as their own bindings. The
 * overloads without a component add DataBindingUtil's default component and forward to the
 * deprecated variants, which pass the fixed layout id to ViewDataBinding and cast what comes back.
 * Fields are final and set once by the protected constructor.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.android.common.databinding.CommonLayoutChatUpAndLikeBinding;
import com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding;
import com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding;

public abstract class BrowsePictureBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivNineGrid;
    /**
     * Included layouts are exposed as binding objects, so their inner views are reached through
     * these rather than directly on this class.
     */
    @NonNull
    public final CommonLayoutChatUpAndLikeBinding layoutBottomButton;
    @NonNull
    public final CommonLayoutChatUpBottomTipsBinding layoutChatUpTips;
    @NonNull
    public final CommonLayoutSendBreakIceBinding layoutSendBreakIce;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvIndicator;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount tells the base class how many observed local fields to track;
     * BrowsePictureBindingImpl passes 3, one per included binding, with every view already
     * resolved.
     */
    protected BrowsePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, ImageView ivBack, ImageView ivNineGrid,
        CommonLayoutChatUpAndLikeBinding layoutBottomButton,
        CommonLayoutChatUpBottomTipsBinding layoutChatUpTips,
        CommonLayoutSendBreakIceBinding layoutSendBreakIce, TextView tvContent,
        TextView tvIndicator, TextView tvTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivBack = ivBack;
        this.ivNineGrid = ivNineGrid;
        this.layoutBottomButton = layoutBottomButton;
        this.layoutChatUpTips = layoutChatUpTips;
        this.layoutSendBreakIce = layoutSendBreakIce;
        this.tvContent = tvContent;
        this.tvIndicator = tvIndicator;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot false, root still supplies layout params but the view stays detached; a
     * null root means no parent params apply.
     */
    @NonNull
    public static BrowsePictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     */
    @Deprecated
    public static BrowsePictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Fixes the layout id, so every inflate overload of this class yields a binding for
        // activity_browse_picture.
        return (BrowsePictureBinding)inflateInternal(inflater, com.fennedex.user.R.layout.activity_browse_picture, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view stays detached and the root's layout params from XML
     * are not applied.
     */
    @NonNull
    public static BrowsePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     */
    @Deprecated
    public static BrowsePictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (BrowsePictureBinding)inflateInternal(inflater, com.fennedex.user.R.layout.activity_browse_picture, null, false, component);
    }

    /**
     * For a view already inflated from activity_browse_picture; nothing is inflated again, the
     * existing views are mapped.
     */
    @NonNull
    public static BrowsePictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     */
    @Deprecated
    public static BrowsePictureBinding bind(@NonNull View view, @Nullable Object component) {
        return (BrowsePictureBinding)bind(component, view, com.fennedex.user.R.layout.activity_browse_picture);
    }
}
