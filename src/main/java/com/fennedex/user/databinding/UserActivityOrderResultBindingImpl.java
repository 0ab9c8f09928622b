/*
 * Binds the order result layout by walking the tree under its LinearLayout root once into four
 * slots: 0 the root, 1 the included title, 2 the OrderResultView and 3 the completion text. The
 * title include is the one tracked child, so invalidation, pending checks, the lifecycle owner and
 * execution all forward to it. mDirtyFlags keeps bit 0 for a full change in the title and bit 1
 * for a whole-binding invalidation.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;

public class UserActivityOrderResultBindingImpl extends UserActivityOrderResultBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 4 fits the highest slot used, 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.fennedex.android.common.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennedex.user.R.id.v_order_result, 2);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_complete, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityOrderResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserActivityOrderResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order: bindings[3] becomes tvComplete and
        // bindings[2] becomes vOrderResult. The 1 counts the title, the only local field.
        super(bindingComponent, root, 1
            , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.fennedex.android.common.ui.layout.OrderResultView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title route its rebind requests through this binding.
        setContainedBinding(this.orderResultTitle);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        orderResultTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first under the lock, then asks the title.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderResultTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderResultTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderResultTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0; a change to a single property is ignored and returns false.
     */
    private boolean onChangeOrderResultTitle(com.fennedex.android.common.databinding.CommonTitleBinding OrderResultTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags before running the title, so flags set during the run survive to the next
     * pass. The flags are not read, so the title runs on every pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(orderResultTitle);
    }

    /**
     * Returns true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderResultTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
