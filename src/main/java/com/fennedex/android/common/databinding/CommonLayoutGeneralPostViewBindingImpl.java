/*
 * Fills the nickname, age, imgVip, time, location, like and comment views from a PostBean, and
 * runs the included common_layout_chat_up binding. setPost stores the bean, sets a dirty bit and
 * requests a rebind. executeBindings later snapshots and clears the bits, reads the bean once and
 * derives strings and visibilities. It writes them only when the post changed or everything was
 * invalidated. A change reported by the included binding sets its own bit, but only leads to
 * executeBindingsOn for that child.
 */
package com.fennedex.android.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennedex.android.common.BR;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.post.PostBean;

public class CommonLayoutGeneralPostViewBindingImpl extends CommonLayoutGeneralPostViewBinding  {

    /**
     * Places the included common_layout_chat_up inside the root (slot 0) and puts its binding in
     * slot 8 of the 16-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no bound values to slots 9 to 15; slots 1 to 7 hold the views
     * this binding writes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_chat_up"},
            new int[] {8},
            new int[] {com.fennedex.android.common.R.layout.common_layout_chat_up});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.ll_nickname, 10);
        sViewsWithIds.put(R.id.tv_delete, 11);
        sViewsWithIds.put(R.id.tv_post_text, 12);
        sViewsWithIds.put(R.id.lyt_res, 13);
        sViewsWithIds.put(R.id.npl_images, 14);
        sViewsWithIds.put(R.id.gsy_video_player, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Dirty bits: 0x1 means the included binding changed, 0x2 the post was set, 0x4 a full
     * invalidation; 0x8 to 0x400 are raised inside executeBindings to record which branch of each
     * conditional applies. Starting at -1 sets every bit, so a rebind is pending before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public CommonLayoutGeneralPostViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CommonLayoutGeneralPostViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding, and each cast must match
        // the slot numbering from sIncludes and sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.fennedex.android.common.databinding.CommonLayoutChatUpBinding) bindings[8]
            , (com.fennedex.android.common.thirdparty.gsyvideoplayer.SimpleCoverVideo) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (com.fennedex.android.common.ui.imageview.RoundCornerImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (com.fennedex.android.common.thirdparty.bgaphotopicker.CustomBGANinePhotoLayout) bindings[14]
            , (com.fennedex.android.common.ui.textview.DrawableTextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.fennedex.android.common.ui.textview.DrawableTextView) bindings[2]
            , (com.fennedex.android.common.ui.textview.DrawableTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.fennedex.android.common.ui.textview.ExpandTextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the included binding as local field 0, so its changes arrive in onFieldChange
        // with that id.
        setContainedBinding(this.btnSendBreakIce);
        // Tags are cleared only on the root and the seven views whose values this binding sets.
        this.imgVip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComments.setTag(null);
        this.tvGenderAge.setTag(null);
        this.tvLikes.setTag(null);
        this.tvLocation.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 passes the 0x6 test in executeBindings and forces every view to
                // be rewritten; the included binding is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        btnSendBreakIce.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what runs it.
        if (btnSendBreakIce.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.post is accepted; any other id changes nothing and returns false.
        if (BR.post == variableId) {
            setPost((com.fennedex.android.common.api.bean.post.PostBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable com.fennedex.android.common.api.bean.post.PostBean Post) {
        // The bean is stored before 0x2 is raised, and the flag is set under the same lock
        // executeBindings uses for its snapshot, so the next pass reads the new bean.
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that post changed, then schedules executeBindings instead of running
        // it now.
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding shares this binding's lifecycle.
        this.btnSendBreakIce.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBtnSendBreakIce((com.fennedex.android.common.databinding.CommonLayoutChatUpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnSendBreakIce(com.fennedex.android.common.databinding.CommonLayoutChatUpBinding BtnSendBreakIce, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
        // leaves this binding clean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setPost arriving while views
            // are written marks mDirtyFlags again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mPost once keeps every value in this pass from the same bean even if setPost
        // runs meanwhile.
        PostBean post = mPost;
        String postVip = null;
        int postLikes = 0;
        int postAge = 0;
        int postComments = 0;
        String postNickname = null;
        int imgVipVisibility = 0;
        String postCreatedTime = null;
        boolean postCommentsEqualsZero = false;
        boolean postLikesEqualsZero = false;
        int tvLocationVisibility = 0;
        boolean locationWithDistanceEmpty = false;
        String postLocationWithDistance = null;
        boolean vipEmpty = false;
        String postAgeString = null;
        String postLikesString = null;
        String postCommentsString = null;
        String tvLikesText = null;
        String tvCommentsText = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null post, strings stay null and numbers stay 0: imgVip and tvLocation
                // become GONE, the age reads "0", and both counters show their labels.
                if (post != null) {
                    // read post.vip
                    postVip = post.getVip();
                    // read post.nickname
                    postNickname = post.getNickname();
                    // read post.age
                    postAge = post.getAge();
                    // read post.createdTime
                    postCreatedTime = post.getCreatedTime();
                    // read post.likes
                    postLikes = post.getLikes();
                    // read post.locationWithDistance
                    postLocationWithDistance = post.getLocationWithDistance();
                    // read post.comments
                    postComments = post.getComments();
                }


                // TextUtils.isEmpty treats null and "" alike, so a missing vip or location hides
                // its view.
                vipEmpty = TextUtils.isEmpty(postVip);
                postAgeString = String.valueOf(postAge);
                // Example: with likes 0, bit 0x10 is set below and 0x8 stays clear, so
                // postLikesString stays null and tvLikes gets the label; with likes 12, 0x8 is set
                // and the text becomes "12".
                postLikesEqualsZero = (postLikes) == (0);
                locationWithDistanceEmpty = TextUtils.isEmpty(postLocationWithDistance);
                postCommentsEqualsZero = (postComments) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(postLikesEqualsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(locationWithDistanceEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(postCommentsEqualsZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read TextUtils.isEmpty(post.locationWithDistance) ? View.GONE : View.VISIBLE
                tvLocationVisibility = ((locationWithDistanceEmpty) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0x6L) != 0) {
                if(vipEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read TextUtils.isEmpty(post.vip) ? View.GONE : View.VISIBLE
                imgVipVisibility = ((vipEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // The number string is built only when bit 0x8 marks a nonzero count.
        if ((dirtyFlags & 0x8L) != 0) {
                postLikesString = String.valueOf(postLikes);
        }
        // As for likes: bit 0x200 marks a nonzero comment count.
        if ((dirtyFlags & 0x200L) != 0) {
                postCommentsString = String.valueOf(postComments);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // a zero count shows a label instead of the number
                tvCommentsText = ((postCommentsEqualsZero) ? ("\u8bc4\u8bba") : (postCommentsString));
                tvLikesText = ((postLikesEqualsZero) ? ("\u8d5e") : (postLikesString));
        }
        // Views are written only for a post change or a full invalidation; a change from the
        // included binding alone (0x1) skips them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imgVip.setVisibility(imgVipVisibility);
            TextViewBindingAdapter.setText(this.tvComments, tvCommentsText);
            TextViewBindingAdapter.setText(this.tvGenderAge, postAgeString);
            TextViewBindingAdapter.setText(this.tvLikes, tvLikesText);
            TextViewBindingAdapter.setText(this.tvLocation, postLocationWithDistance);
            this.tvLocation.setVisibility(tvLocationVisibility);
            TextViewBindingAdapter.setText(this.tvNickname, postNickname);
            TextViewBindingAdapter.setText(this.tvTime, postCreatedTime);
        }
        // Runs the included binding's pending work after this layout's own views, whichever bits
        // were set.
        executeBindingsOn(btnSendBreakIce);
    }
}
