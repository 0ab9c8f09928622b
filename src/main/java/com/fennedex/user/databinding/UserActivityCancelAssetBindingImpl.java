/*
 * Binds the cancel-asset layout: a root LinearLayout holding an included common title stored as
 * title, plus constraint rows, cards, status images and text views found by id, with no variables.
 * The public constructor maps the tree into a 20-slot array, and the private one passes slots 1
 * through 19 to the parent in order. The only state is two dirty bits: bit 1 for a full invalidate
 * and bit 0 set when the title reports a whole-object change. Each rebind pass clears both bits
 * and runs the title's pending bindings.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;
import com.fennedex.user.R;

public class UserActivityCancelAssetBindingImpl extends UserActivityCancelAssetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 20 slots: 0 is the root, 9 is the included common_title inflated from the
        // root's includes, and the other 18 are looked up by the ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {9},
            new int[] {com.fennedex.android.common.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_account, 1);
        sViewsWithIds.put(R.id.cl_balance, 2);
        sViewsWithIds.put(R.id.cl_vip, 3);
        sViewsWithIds.put(R.id.cv_account_status, 4);
        sViewsWithIds.put(R.id.cv_asset, 5);
        sViewsWithIds.put(R.id.iv_account_status, 6);
        sViewsWithIds.put(R.id.iv_balance_status, 7);
        sViewsWithIds.put(R.id.iv_vip_status, 8);
        // Index 9 is skipped in this list because the include takes it, so the ids resume at 10.
        sViewsWithIds.put(R.id.tv_account_desc, 10);
        sViewsWithIds.put(R.id.tv_account_give_up, 11);
        sViewsWithIds.put(R.id.tv_account_title, 12);
        sViewsWithIds.put(R.id.tv_asset_title, 13);
        sViewsWithIds.put(R.id.tv_balance_desc, 14);
        sViewsWithIds.put(R.id.tv_balance_give_up, 15);
        sViewsWithIds.put(R.id.tv_confirm, 16);
        sViewsWithIds.put(R.id.tv_tips, 17);
        sViewsWithIds.put(R.id.tv_vip_desc, 18);
        sViewsWithIds.put(R.id.tv_vip_give_up, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public UserActivityCancelAssetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private UserActivityCancelAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order matches the parent's field order, so bindings[1] through bindings[19]
        // are passed in sequence. The leading 1 is the single observed field, the title at local
        // id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Makes the title a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.title);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidate and replaces the all-ones starting value. The
                // title is invalidated too because it tracks its own flags.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If the title has pending work, this binding also reports pending work, because
        // executeBindings runs the title.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same lifecycle owner as this binding, so anything it observes follows
        // that owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.fennedex.android.common.databinding.CommonTitleBinding Title, int fieldId) {
        // Only BR._all sets bit 0; other field ids return false and do not trigger a rebind.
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
        synchronized(this) {
            // Flags are reset before the title runs; this binding has no expressions of its own to
            // evaluate.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
