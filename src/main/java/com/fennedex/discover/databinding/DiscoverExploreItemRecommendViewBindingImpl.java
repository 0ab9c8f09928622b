/*
 * Fills a recommendation item from a Recommend record. setRcmd stores the record and sets dirty
 * bit 0x1, and executeBindings copies its likes, nickname, text and avatar onto four views. Bit
 * 0x2 marks a full redraw and is set by invalidateAll during construction. Either bit makes a pass
 * reread every field under the same lock-guarded flag steps.
 */
package com.fennedex.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.discover.BR;
import com.fennedex.discover.R;

public class DiscoverExploreItemRecommendViewBindingImpl extends DiscoverExploreItemRecommendViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lyt_cover, 5);
        sViewsWithIds.put(R.id.iv_thumb, 6);
        sViewsWithIds.put(R.id.iv_video, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DiscoverExploreItemRecommendViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, bound views at 1 to 4, and id-only views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiscoverExploreItemRecommendViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order; slot 4 is the likes check box, which
        // receives text, not a checked state.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views at slots 0 to 4, the ones receiving values, have their tags cleared.
        this.cbLikes.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any earlier bit, but 0x2 still passes the 0x3 test below, so
                // the record is read anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than rcmd leaves the binding untouched and returns false.
        if (BR.rcmd == variableId) {
            setRcmd((com.fennedex.discover.explore.bean.Recommend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRcmd(@Nullable com.fennedex.discover.explore.bean.Recommend Rcmd) {
        this.mRcmd = Rcmd;
        synchronized(this) {
            // Set under the lock before requestRebind so the scheduled pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rcmd);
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
            // Copy and clear happen in one locked step; a setRcmd during the pass sets a new bit
            // and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rcmdLikes = null;
        com.fennedex.discover.explore.bean.Recommend rcmd = mRcmd;
        java.lang.String rcmdNickname = null;
        java.lang.String rcmdText = null;
        java.lang.String rcmdAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all four strings null, and each view is then given null.
                if (rcmd != null) {
                    // read rcmd.likes
                    rcmdLikes = rcmd.getLikes();
                    // read rcmd.nickname
                    rcmdNickname = rcmd.getNickname();
                    // read rcmd.text
                    rcmdText = rcmd.getText();
                    // read rcmd.avatar
                    rcmdAvatar = rcmd.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbLikes, rcmdLikes);
            // The avatar goes through loadCircleImage, a different adapter method from the
            // loadImage used by the other item bindings.
            com.fennedex.common.adapter.CommonBindingAdapters.loadCircleImage(this.ivAvatar, rcmdAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, rcmdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, rcmdNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rcmd
        flag 1 (0x2L): null
    flag mapping end*/
}
