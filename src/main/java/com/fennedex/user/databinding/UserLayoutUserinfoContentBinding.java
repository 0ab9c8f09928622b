/*
 * Declares the typed view fields for the user info content layout and the static methods that
 * inflate or bind it. Besides plain views, four fields hold nested UserItemProfilesGroupBinding
 * objects for the layouts included in the album, auth, post and sign sections, so callers reach
 * those inner views through the nested binding. Every inflate overload ends in inflateInternal
 * with R.layout.user_layout_userinfo_content, every bind overload casts the base bind result for
 * that layout, and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.user.R;
import com.fennedex.user.view.FlowLayout;

public abstract class UserLayoutUserinfoContentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAlbum;
    /**
     * Auth section container; the three rows suffixed Rp, Rn and Mp below each follow the same
     * pattern of row layout, inner container, icon, status icon and text.
     */
    @NonNull
    public final ConstraintLayout clAuth;
    @NonNull
    public final ConstraintLayout clAuthMp;
    @NonNull
    public final ConstraintLayout clAuthRn;
    @NonNull
    public final ConstraintLayout clAuthRp;
    /**
     * Root container of the layout; the subclass fills it from slot 0.
     */
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final ConstraintLayout clGroupProfile;
    @NonNull
    public final ConstraintLayout clLevel;
    @NonNull
    public final ConstraintLayout clPost;
    @NonNull
    public final ConstraintLayout clProfile;
    @NonNull
    public final ConstraintLayout clSign;
    /**
     * A FlowLayout from this module's view package; this binding holds no fields for its children.
     */
    @NonNull
    public final FlowLayout flProfiles;
    /**
     * A binding of the layout included in the album section, not a view; its own views are reached
     * through it, and the subclass registers it as a contained binding.
     */
    @NonNull
    public final UserItemProfilesGroupBinding groupAlbum;
    @NonNull
    public final UserItemProfilesGroupBinding groupAuth;
    @NonNull
    public final UserItemProfilesGroupBinding groupPost;
    @NonNull
    public final UserItemProfilesGroupBinding groupSign;
    @NonNull
    public final ImageView ivAuthMp;
    @NonNull
    public final ImageView ivAuthMpStatus;
    @NonNull
    public final ImageView ivAuthRn;
    @NonNull
    public final ImageView ivAuthRnStatus;
    @NonNull
    public final ImageView ivAuthRp;
    @NonNull
    public final ImageView ivAuthRpStatus;
    @NonNull
    public final ImageView ivCharm;
    @NonNull
    public final ImageView ivProfileRight;
    @NonNull
    public final ImageView ivRich;
    @NonNull
    public final LinearLayout llAuthMp;
    @NonNull
    public final LinearLayout llAuthRn;
    @NonNull
    public final LinearLayout llAuthRp;
    @NonNull
    public final LinearLayout llCharmLevel;
    @NonNull
    public final LinearLayout llRichLevel;
    /**
     * RecyclerViews for album and post; this binding sets no adapter, so the caller must supply
     * one.
     */
    @NonNull
    public final RecyclerView rvAlbum;
    @NonNull
    public final RecyclerView rvPost;
    @NonNull
    public final TextView tvAuthMp;
    @NonNull
    public final TextView tvAuthRn;
    @NonNull
    public final TextView tvAuthRp;
    @NonNull
    public final TextView tvGroupProfile;
    @NonNull
    public final TextView tvProfileTips;
    @NonNull
    public final TextView tvProfileUid;
    @NonNull
    public final TextView tvSign;
    /**
     * Dividers typed as plain View, one per section from album to sign.
     */
    @NonNull
    public final View vDividerAlbum;
    @NonNull
    public final View vDividerAuth;
    @NonNull
    public final View vDividerPost;
    @NonNull
    public final View vDividerProfile;
    @NonNull
    public final View vDividerSign;
    /**
     * Parameters come in field order, which is alphabetical by name. A subclass must pass each
     * view in exactly this position, or a field of the same type silently gets the wrong view.
     */
    protected UserLayoutUserinfoContentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clAlbum, ConstraintLayout clAuth,
        ConstraintLayout clAuthMp, ConstraintLayout clAuthRn, ConstraintLayout clAuthRp,
        ConstraintLayout clContainer, ConstraintLayout clGroupProfile, ConstraintLayout clLevel,
        ConstraintLayout clPost, ConstraintLayout clProfile, ConstraintLayout clSign,
        FlowLayout flProfiles, UserItemProfilesGroupBinding groupAlbum,
        UserItemProfilesGroupBinding groupAuth, UserItemProfilesGroupBinding groupPost,
        UserItemProfilesGroupBinding groupSign, ImageView ivAuthMp, ImageView ivAuthMpStatus,
        ImageView ivAuthRn, ImageView ivAuthRnStatus, ImageView ivAuthRp, ImageView ivAuthRpStatus,
        ImageView ivCharm, ImageView ivProfileRight, ImageView ivRich, LinearLayout llAuthMp,
        LinearLayout llAuthRn, LinearLayout llAuthRp, LinearLayout llCharmLevel,
        LinearLayout llRichLevel, RecyclerView rvAlbum, RecyclerView rvPost, TextView tvAuthMp,
        TextView tvAuthRn, TextView tvAuthRp, TextView tvGroupProfile, TextView tvProfileTips,
        TextView tvProfileUid, TextView tvSign, View vDividerAlbum, View vDividerAuth,
        View vDividerPost, View vDividerProfile, View vDividerSign) {
        // _localFieldCount sizes the base class's table of observed fields;
        // UserLayoutUserinfoContentBindingImpl passes 4, one for each included group binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAlbum = clAlbum;
        this.clAuth = clAuth;
        this.clAuthMp = clAuthMp;
        this.clAuthRn = clAuthRn;
        this.clAuthRp = clAuthRp;
        this.clContainer = clContainer;
        this.clGroupProfile = clGroupProfile;
        this.clLevel = clLevel;
        this.clPost = clPost;
        this.clProfile = clProfile;
        this.clSign = clSign;
        this.flProfiles = flProfiles;
        // The four group fields hold nested bindings, not views, and are stored here before the
        // subclass constructor calls setContainedBinding on them.
        this.groupAlbum = groupAlbum;
        this.groupAuth = groupAuth;
        this.groupPost = groupPost;
        this.groupSign = groupSign;
        this.ivAuthMp = ivAuthMp;
        this.ivAuthMpStatus = ivAuthMpStatus;
        this.ivAuthRn = ivAuthRn;
        this.ivAuthRnStatus = ivAuthRnStatus;
        this.ivAuthRp = ivAuthRp;
        this.ivAuthRpStatus = ivAuthRpStatus;
        this.ivCharm = ivCharm;
        this.ivProfileRight = ivProfileRight;
        this.ivRich = ivRich;
        this.llAuthMp = llAuthMp;
        this.llAuthRn = llAuthRn;
        this.llAuthRp = llAuthRp;
        this.llCharmLevel = llCharmLevel;
        this.llRichLevel = llRichLevel;
        this.rvAlbum = rvAlbum;
        this.rvPost = rvPost;
        this.tvAuthMp = tvAuthMp;
        this.tvAuthRn = tvAuthRn;
        this.tvAuthRp = tvAuthRp;
        this.tvGroupProfile = tvGroupProfile;
        this.tvProfileTips = tvProfileTips;
        this.tvProfileUid = tvProfileUid;
        this.tvSign = tvSign;
        this.vDividerAlbum = vDividerAlbum;
        this.vDividerAuth = vDividerAuth;
        this.vDividerPost = vDividerPost;
        this.vDividerProfile = vDividerProfile;
        this.vDividerSign = vDividerSign;
    }
    /**
     * Creates an unattached instance with the default component; the caller adds getRoot() to a
     * parent.
     */
    @NonNull
    public static UserLayoutUserinfoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserLayoutUserinfoContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<UserLayoutUserinfoContentBinding>inflateInternal(inflater, R.layout.user_layout_userinfo_content, null, false, _bindingComponent);
    }

    /**
     * Forwards root and attachToRoot unchanged and adds the default component.
     */
    @NonNull
    public static UserLayoutUserinfoContentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserLayoutUserinfoContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<UserLayoutUserinfoContentBinding>inflateInternal(inflater, R.layout.user_layout_userinfo_content, root, attachToRoot, _bindingComponent);
    }

    /**
     * The view must be the root of a user_layout_userinfo_content inflation; the cast assumes the
     * base bind returns this binding type.
     */
    public static UserLayoutUserinfoContentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserLayoutUserinfoContentBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (UserLayoutUserinfoContentBinding) bind(_bindingComponent, view, R.layout.user_layout_userinfo_content);
    }
}
