/*
 * Declares the typed view fields for the bottom action bar layout and the static entry points that
 * create a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.user_layout_userinfo_bottom, and every bind overload casts the base bind result for
 * that same layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the constructor only stores views a subclass has
 * already looked up.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;

/**
 * 底部UI界面
 *
 */
public abstract class UserLayoutUserinfoBottomBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBottomContainer;
    @NonNull
    public final ConstraintLayout clFollow;
    @NonNull
    public final ConstraintLayout clMessage;
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final TextView tvFollow;
    /**
     * _localFieldCount is the number of observed fields the subclass tracks;
     * UserLayoutUserinfoBottomBindingImpl passes 0, since it observes nothing.
     */
    protected UserLayoutUserinfoBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clBottomContainer, ConstraintLayout clFollow, ConstraintLayout clMessage,
        ImageView ivFollow, ImageView ivMessage, TextView tvChat, TextView tvFollow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottomContainer = clBottomContainer;
        this.clFollow = clFollow;
        this.clMessage = clMessage;
        this.ivFollow = ivFollow;
        this.ivMessage = ivMessage;
        this.tvChat = tvChat;
        this.tvFollow = tvFollow;
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static UserLayoutUserinfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserLayoutUserinfoBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<UserLayoutUserinfoBottomBinding>inflateInternal(inflater, R.layout.user_layout_userinfo_bottom, null, false, _bindingComponent);
    }

    /**
     * Passes root and attachToRoot through unchanged; the four-argument overload receives the
     * default component from here.
     */
    @NonNull
    public static UserLayoutUserinfoBottomBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserLayoutUserinfoBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<UserLayoutUserinfoBottomBinding>inflateInternal(inflater, R.layout.user_layout_userinfo_bottom, root, attachToRoot, _bindingComponent);
    }

    /**
     * The view must come from user_layout_userinfo_bottom, because the lookup is made against that
     * layout id and the result is cast to this type.
     */
    public static UserLayoutUserinfoBottomBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserLayoutUserinfoBottomBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (UserLayoutUserinfoBottomBinding) bind(_bindingComponent, view, R.layout.user_layout_userinfo_bottom);
    }
}
