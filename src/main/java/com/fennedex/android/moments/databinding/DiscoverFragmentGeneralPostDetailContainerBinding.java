/*
 * Holds final references to the views of the post body layout, plus one nested binding,
 * btnSendBreakIce, for an included layout. The constructor only stores views that a subclass has
 * already located, and passes the local field count on to ViewDataBinding. The static inflate and
 * bind methods are how callers obtain an instance: inflate builds new views from the layout, bind
 * attaches to views already built, and both go through ViewDataBinding with this layout's id.
 */
package com.fennedex.android.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonLayoutChatUpBinding;
import com.fennedex.android.common.thirdparty.bgaphotopicker.CustomBGANinePhotoLayout;
import com.fennedex.android.common.ui.imageview.RoundCornerImageView;
import com.fennedex.android.common.ui.textview.ExpandTextView;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.ui.FixRecyclerView;
import com.fennedex.base.views.AdapterView;

/**
 * 详情页文章展示布局
 */
public abstract class DiscoverFragmentGeneralPostDetailContainerBinding extends ViewDataBinding {

    public final AdapterView btnPostComments;

    public final AdapterView btnPostLikes;

    /**
     * A nested binding rather than a view; its views are reached through its own fields. The
     * subclass registers it so that it rebinds along with this binding.
     */
    @NonNull
    public final CommonLayoutChatUpBinding btnSendBreakIce;

    @NonNull
    public final RelativeLayout clPostExtendInfo;

    @NonNull
    public final ConstraintLayout clPostHeader;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View dividerBelowBody;

    @NonNull
    public final RoundCornerImageView ivUserAvatar;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final CustomBGANinePhotoLayout nplPostImages;

    @NonNull
    public final FixRecyclerView rlCommentView;

    @NonNull
    public final RelativeLayout rlPostActionType;

    @NonNull
    public final RelativeLayout rlPostDetail;

    @NonNull
    public final RelativeLayout rlPostVideo;

    /**
     * Held as an AdapterView, the same type as the two button fields, not as a TextView.
     */
    @NonNull
    public final AdapterView tvGenderAge;

    @NonNull
    public final ExpandTextView tvPostContent;

    @NonNull
    public final TextView tvPostLocationAndTime;

    @NonNull
    public final TextView tvTypePostComment;

    @NonNull
    public final TextView tvTypePostComments;

    @NonNull
    public final TextView tvUserNickname;

    protected DiscoverFragmentGeneralPostDetailContainerBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AdapterView btnPostComments,
        AdapterView btnPostLikes,
        CommonLayoutChatUpBinding btnSendBreakIce,
        RelativeLayout clPostExtendInfo,
        ConstraintLayout clPostHeader,
        View dividerBelowBody,
        RoundCornerImageView ivUserAvatar,
        ImageView ivVideoCover,
        ImageView ivVideoPlay,
        CustomBGANinePhotoLayout nplPostImages,
        FixRecyclerView rlCommentView,
        RelativeLayout rlPostActionType,
        RelativeLayout rlPostDetail,
        RelativeLayout rlPostVideo,
        AdapterView tvGenderAge,
        ExpandTextView tvPostContent,
        TextView tvPostLocationAndTime,
        TextView tvTypePostComment,
        TextView tvTypePostComments,
        TextView tvUserNickname
    ) {
        // The view arguments are stored unchanged in the order received. Swapping two arguments of
        // the same type, such as the four TextView or four RelativeLayout parameters, would still
        // compile but would bind the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPostComments = btnPostComments;
        this.btnPostLikes = btnPostLikes;
        this.btnSendBreakIce = btnSendBreakIce;
        this.clPostExtendInfo = clPostExtendInfo;
        this.clPostHeader = clPostHeader;
        this.dividerBelowBody = dividerBelowBody;
        this.ivUserAvatar = ivUserAvatar;
        this.ivVideoCover = ivVideoCover;
        this.ivVideoPlay = ivVideoPlay;
        this.nplPostImages = nplPostImages;
        this.rlCommentView = rlCommentView;
        this.rlPostActionType = rlPostActionType;
        this.rlPostDetail = rlPostDetail;
        this.rlPostVideo = rlPostVideo;
        this.tvGenderAge = tvGenderAge;
        this.tvPostContent = tvPostContent;
        this.tvPostLocationAndTime = tvPostLocationAndTime;
        this.tvTypePostComment = tvTypePostComment;
        this.tvTypePostComments = tvTypePostComments;
        this.tvUserNickname = tvUserNickname;
    }

    @NonNull
    public static DiscoverFragmentGeneralPostDetailContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters and the new views are not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscoverFragmentGeneralPostDetailContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every overload builds the same layout; the result is the
        // binding type registered for that id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.discover_fragment_general_post_detail_container, root, attachToRoot, component);
    }

    @NonNull
    public static DiscoverFragmentGeneralPostDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // parameters until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscoverFragmentGeneralPostDetailContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.discover_fragment_general_post_detail_container, null, false, component);
    }

    public static DiscoverFragmentGeneralPostDetailContainerBinding bind(@NonNull View view) {
        // Wraps an existing view tree instead of inflating a new one; the view is expected to be
        // the root of this same layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscoverFragmentGeneralPostDetailContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes bind returns the binding registered for this layout id.
        return (DiscoverFragmentGeneralPostDetailContainerBinding)bind(component, view, R.layout.discover_fragment_general_post_detail_container);
    }
}
