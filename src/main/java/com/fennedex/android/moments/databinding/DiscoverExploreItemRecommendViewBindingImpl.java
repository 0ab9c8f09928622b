/*
 * Binds one recommendation item layout to a PostRecommendBean held in the rcmd variable. The
 * constructor maps the layout's views through sViewsWithIds and calls invalidateAll. setRcmd or
 * setVariable store the bean and set a dirty bit. executeBindings reads and clears the bits under
 * the object lock, then writes the bean's text, avatar, nickname and likes into four views. Bit
 * 0x1 marks a new bean and 0x2 a full invalidation.
 */
package com.fennedex.android.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.android.moments.BR;
import com.fennedex.android.moments.R;

public class DiscoverExploreItemRecommendViewBindingImpl extends DiscoverExploreItemRecommendViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression get fixed slots: cover layout 5, thumbnail 6, video
        // icon 7; slots 0 to 4 hold the root and the four views that executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_cover, 5);
        sViewsWithIds.put(R.id.iv_thumb, 6);
        sViewsWithIds.put(R.id.iv_video, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DiscoverExploreItemRecommendViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slot 0 for the root plus the seven views handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiscoverExploreItemRecommendViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fennedex.base.views.AdapterView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.cbLikes.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1 bit, but executeBindings tests the mask 0x3, so
                // either bit alone causes a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which includes the all-ones initial value until the
            // constructor's invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the rcmd id is accepted; any other id returns false so the caller knows this
        // binding has no such variable.
        if (BR.rcmd == variableId) {
            setRcmd((com.fennedex.android.common.api.bean.post.PostRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRcmd(@Nullable com.fennedex.android.common.api.bean.post.PostRecommendBean Rcmd) {
        this.mRcmd = Rcmd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rcmd);
        // The views are not touched here; the bean is written into them on the next
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setRcmd arriving during the view writes
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennedex.android.common.api.bean.post.PostRecommendBean rcmd = mRcmd;
        java.lang.String rcmdText = null;
        java.lang.String rcmdAvatar = null;
        java.lang.String rcmdNickname = null;
        java.lang.String rcmdLikes = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four strings stay null and each view is still given null,
                // so a reused view does not keep the previous item's values.
                if (rcmd != null) {
                    // read rcmd.text
                    rcmdText = rcmd.getText();
                    // read rcmd.avatar
                    rcmdAvatar = rcmd.getAvatar();
                    // read rcmd.nickname
                    rcmdNickname = rcmd.getNickname();
                    // read rcmd.likes
                    rcmdLikes = rcmd.getLikes();
                }
        }
        // Same 0x3 mask as above: for example flags 0x2 from invalidateAll with a non-null bean
        // read all four getters and then write all four views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, rcmdText);
            com.fennedex.android.common.adapter.CommonBindingAdapters.loadCircleImage(this.ivAvatar, rcmdAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, rcmdNickname);
            com.fennedex.base.views.AdapterView.setDescription(this.cbLikes, rcmdLikes);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rcmd
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
