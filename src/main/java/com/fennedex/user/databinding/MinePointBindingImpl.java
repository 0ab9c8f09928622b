/*
 * Finds the views of user_activity_mine_point along with the binding of the included common_title
 * layout, and keeps that nested binding in step with this one. The static block declares one
 * include and nine id slots. The constructor maps them, casts them into MinePointBinding's fields
 * and registers the title as a contained binding. This binding has no expressions of its own.
 * After handling its own dirty flags, it forwards invalidation, pending checks, the lifecycle
 * owner and execution to title.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.BR;
import com.fennedex.user.R;

public class MinePointBindingImpl extends MinePointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 equals the slot count given to mapBindings: slot 0 is the root, slot 1 the included
        // title, and slots 2 to 10 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument, 0, places the include inside the root view. Its binding goes into
        // slot 1 and is built from common_title, matched by the tag "common_title".
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.fennedex.android.common.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.tv_point_num, 4);
        sViewsWithIds.put(R.id.tv_income_records, 5);
        sViewsWithIds.put(R.id.bar_product_type, 6);
        sViewsWithIds.put(R.id.vp_container, 7);
        sViewsWithIds.put(R.id.rl_faq, 8);
        sViewsWithIds.put(R.id.tv_faq, 9);
        sViewsWithIds.put(R.id.tv_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public MinePointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MinePointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field id 0, which onFieldChange routes to
        // onChangeTitle. bindings[1] holds a CommonTitleBinding rather than a View because that
        // slot comes from the include.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        // Makes this binding the container of title, so rebind requests from title pass through
        // this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag named null in the mapping; the title flag 0x1 is set only by
                // onChangeTitle.
                mDirtyFlags = 0x2L;
        }
        // Invalidates title as well, so a full invalidation also refreshes the included views.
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
        // Reports pending work if either this binding or the nested title binding has any.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
        // Only a whole-object change (BR._all) sets flag 0x1 and asks for a rebind; any other
        // field id returns false.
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
            mDirtyFlags = 0;
        }
        // Runs title's pending bindings within this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(title);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
