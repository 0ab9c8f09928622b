/*
 * Maps the inflated tree into seven slots: the root RelativeLayout (0), an included common_title
 * binding (1) and five views found by id (2 to 6). Slots 1 to 6 are passed to the base class
 * fields. Having no variables or expressions, it forwards invalidation, pending checks, the
 * lifecycle owner and rebinding to includeTitle, and mDirtyFlags only records that a rebind is
 * due.
 */
package com.fennedex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;

public class CommonListBindingImpl extends CommonListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 7 to match the binding array; the binding for common_title goes to slot 1 inside
        // the root.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.fennedex.android.common.R.layout.common_title});
        // Ids map to slots 2 to 6; for example smart_refresh_layout is slot 4, cast to
        // SmartRefreshLayout in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fennedex.user.R.id.balance_layout, 2);
        sViewsWithIds.put(com.fennedex.user.R.id.balance_num, 3);
        sViewsWithIds.put(com.fennedex.user.R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_list, 5);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_empty, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, so rlList takes slot 5 before
        // smartRefreshLayout takes slot 4. The 1 counts observed local fields: includeTitle, local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Registers includeTitle as contained, making it a child of this binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, tied to no expression, marking a full rebind; assignment drops
                // flag 0 as the include is invalidated next.
                mDirtyFlags = 0x2L;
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
        // The include may still owe a rebind while this binding itself is clean.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change (BR._all) sets flag 0; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reads the flags, so they are cleared and only the include is rebound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
