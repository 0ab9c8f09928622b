/*
 * Binds the auth-result layout and loads two image URLs into image views. setAvatar and
 * setAuthImage, or setVariable by BR id, store a string, set a dirty bit, notify observers and
 * request a rebind. executeBindings then snapshots and clears the flags, loads only the images
 * whose bits or the full-invalidate bit are set, and finally runs the included title binding. The
 * title is observed as local field 0 and follows this binding through invalidation, pending checks
 * and lifecycle owner.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;
import com.fennedex.user.R;

public class UserActivityRealPersonAuthResultBindingImpl extends UserActivityRealPersonAuthResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots are needed: root 0, two image views bound by expressions in 1 and 2, the
        // title include in 3, and id-tagged views in 4 to 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The common_title include under the root fills slot 3, which is why the id map below
        // starts at 4.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {3},
            new int[] {com.fennedex.android.common.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_do_auth, 4);
        sViewsWithIds.put(R.id.button_edit_avatar, 5);
        sViewsWithIds.put(R.id.pass_group, 6);
        sViewsWithIds.put(R.id.no_pass_group, 7);
        sViewsWithIds.put(R.id.review_tips, 8);
        sViewsWithIds.put(R.id.text_review_state, 9);
        sViewsWithIds.put(R.id.image_review, 10);
        sViewsWithIds.put(R.id.image_warning, 11);
        sViewsWithIds.put(R.id.container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public UserActivityRealPersonAuthResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserActivityRealPersonAuthResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 do not come from the id map. They are the views carrying image bindings:
        // slot 2 goes to imageAuth and slot 1 to imageCurrent, as the superclass expects.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The title's change notifications are routed into onFieldChange as local field 0.
        setContainedBinding(this.includeTitle);
        // The two bound image views have their lookup tags cleared, just as the root does below.
        this.imageAuth.setTag(null);
        this.imageCurrent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidate bit, and executeBindings treats it as covering
                // both images.
                mDirtyFlags = 0x8L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value is cast to String, so a value of any other type throws ClassCastException.
        if (BR.avatar == variableId) {
            setAvatar((java.lang.String) variable);
        }
        else if (BR.authImage == variableId) {
            setAuthImage((java.lang.String) variable);
        }
        else {
            // An id other than avatar or authImage is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatar(@Nullable java.lang.String Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            // Bit 0x2 marks the avatar as changed, so only imageCurrent is reloaded on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told the avatar property changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.avatar);
        super.requestRebind();
    }
    public void setAuthImage(@Nullable java.lang.String AuthImage) {
        this.mAuthImage = AuthImage;
        synchronized(this) {
            // Bit 0x4 marks the auth image, and it selects imageAuth in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.authImage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title is given the same lifecycle owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.fennedex.android.common.databinding.CommonTitleBinding IncludeTitle, int fieldId) {
        // Only a whole-object change of the title sets bit 0x1 and returns true.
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
            // The flags are copied and cleared inside the lock, so setter calls that arrive later
            // set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatar = mAvatar;
        java.lang.String authImage = mAuthImage;

        // 0xa is avatar 0x2 plus full 0x8. After setAvatar alone the flags are 0x2: 0x2 & 0xa is
        // nonzero, so imageCurrent loads, while 0x2 & 0xc is 0, so imageAuth is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            com.fennedex.android.common.adapter.CommonBindingAdapters.loadImage(this.imageCurrent, avatar);
        }
        // 0xc is authImage 0x4 plus full 0x8. After the constructor's invalidateAll (0x8), both
        // images load even if neither setter was called.
        if ((dirtyFlags & 0xcL) != 0) {
            com.fennedex.android.common.adapter.CommonBindingAdapters.loadImage(this.imageAuth, authImage);
        }
        // The included title's pending bindings run last, in the same pass.
        executeBindingsOn(includeTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): avatar
        flag 2 (0x4L): authImage
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
