/*
 * Maps an inflated layout, which has an included common_title, onto the parent's view fields. The
 * constructor walks the tree once into a 16-slot array: slot 0 is the root LinearLayout, slot 1 is
 * the include's binding, and slots 2–15 are the views in sViewsWithIds. The layout has no
 * variables or expressions, so mDirtyFlags is the only state it keeps. Bit 0x1 marks a change
 * reported by the title binding, and bit 0x2 marks a full invalidation. Invalidation, lifecycle
 * owner and rebinding are each passed on to the title binding.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;
import com.fennedex.user.R;

public class PointWithdrawBindingImpl extends PointWithdrawBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the slot count for the whole tree and must equal the 16 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The include lives inside the view in slot 0, and its binding is built from common_title
        // and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.fennedex.android.common.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the private constructor casts. For example,
        // rl_alipay_type lands in slot 2, which becomes the parent's first RelativeLayout
        // argument.
        sViewsWithIds.put(R.id.rl_alipay_type, 2);
        sViewsWithIds.put(R.id.rl_wx_type, 3);
        sViewsWithIds.put(R.id.cl_account, 4);
        sViewsWithIds.put(R.id.tv_btn, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.tv_value, 7);
        sViewsWithIds.put(R.id.tv_points, 8);
        sViewsWithIds.put(R.id.iv_alipay_recom, 9);
        sViewsWithIds.put(R.id.iv_wx_recom, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.iv_alipay_checked, 12);
        sViewsWithIds.put(R.id.iv_wx_checked, 13);
        sViewsWithIds.put(R.id.tv_account, 14);
        sViewsWithIds.put(R.id.tv_update_account, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PointWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PointWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observed local fields, with the title binding as field 0. Slots are
        // passed in the parent's parameter order, not slot order, so slot 4 (cl_account) comes
        // first.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the title as a child, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.title);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it also replaces the all-ones start value with
                // just the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so hasPendingBindings stays true until both have
        // rebound.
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
        // Pending work in the include counts even when this binding's own flags are 0.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is tracked, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.fennedex.android.common.databinding.CommonTitleBinding Title, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A single-property
        // change returns false and sets no flag.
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
        // Flags are cleared under the lock before the include rebinds, so a change reported during
        // that rebind sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, rebinding this layout means only executing the include.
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
