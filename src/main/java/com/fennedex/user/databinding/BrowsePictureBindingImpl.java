/*
 * Maps the inflated view tree into eleven slots: the root RelativeLayout (0), three included
 * common layouts (1 to 3) and seven views found by id (4 to 10). These are passed to the base
 * class fields. Having no variables or expressions of its own, it forwards invalidation, pending
 * checks, the lifecycle owner and rebinding to the three included bindings. mDirtyFlags keeps one
 * bit per include plus 0x8 for a full rebind; the bits only answer hasPendingBindings and are
 * cleared on each executeBindings.
 */
package com.fennedex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;

public class BrowsePictureBindingImpl extends BrowsePictureBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) holds three includes whose names, slots and layout ids line up by
        // index, so common_layout_send_break_ice goes to slot 2 and
        // common_layout_chat_up_bottom_tips to slot 3.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_chat_up_and_like", "common_layout_send_break_ice", "common_layout_chat_up_bottom_tips"},
            new int[] {1, 2, 3},
            new int[] {com.fennedex.android.common.R.layout.common_layout_chat_up_and_like,
                com.fennedex.android.common.R.layout.common_layout_send_break_ice,
                com.fennedex.android.common.R.layout.common_layout_chat_up_bottom_tips});
        // Each id maps to its slot; for example tv_indicator lands in slot 8, which the private
        // constructor casts to TextView for tvIndicator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fennedex.user.R.id.view_pager, 4);
        sViewsWithIds.put(com.fennedex.user.R.id.iv_back, 5);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_title, 6);
        sViewsWithIds.put(com.fennedex.user.R.id.iv_nine_grid, 7);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_indicator, 8);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_content, 9);
        sViewsWithIds.put(com.fennedex.user.R.id.divider, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BrowsePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BrowsePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: divider is slot 10
        // yet the first view argument. The 3 is the count of observed local fields, one per
        // include, numbered as in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.fennedex.android.common.databinding.CommonLayoutChatUpAndLikeBinding) bindings[1]
            , (com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding) bindings[3]
            , (com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Each include is registered as contained, so the base class treats it as a child of this
        // binding.
        setContainedBinding(this.layoutBottomButton);
        setContainedBinding(this.layoutChatUpTips);
        setContainedBinding(this.layoutSendBreakIce);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which maps to no expression and only marks a full rebind;
                // assignment drops include bits 0 to 2, since each include is invalidated directly
                // below.
                mDirtyFlags = 0x8L;
        }
        layoutBottomButton.invalidateAll();
        layoutSendBreakIce.invalidateAll();
        layoutChatUpTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks each include in turn and returns at the first one with pending work.
        if (layoutBottomButton.hasPendingBindings()) {
            return true;
        }
        if (layoutSendBreakIce.hasPendingBindings()) {
            return true;
        }
        if (layoutChatUpTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBottomButton.setLifecycleOwner(lifecycleOwner);
        layoutSendBreakIce.setLifecycleOwner(lifecycleOwner);
        layoutChatUpTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids differ from constructor order: 0 is layoutSendBreakIce, 1
        // layoutBottomButton, 2 layoutChatUpTips, matching flag bits 0x1, 0x2 and 0x4. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSendBreakIce((com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBottomButton((com.fennedex.android.common.databinding.CommonLayoutChatUpAndLikeBinding) object, fieldId);
            case 2 :
                return onChangeLayoutChatUpTips((com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSendBreakIce(com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding LayoutSendBreakIce, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; other field ids are reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomButton(com.fennedex.android.common.databinding.CommonLayoutChatUpAndLikeBinding LayoutBottomButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutChatUpTips(com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding LayoutChatUpTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and reports true for every variable id, as this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the flags, so they are cleared and each include is rebound in
            // the same order as invalidateAll.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutBottomButton);
        executeBindingsOn(layoutSendBreakIce);
        executeBindingsOn(layoutChatUpTips);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSendBreakIce
        flag 1 (0x2L): layoutBottomButton
        flag 2 (0x4L): layoutChatUpTips
        flag 3 (0x8L): null
    flag mapping end*/
}
