/*
 * Concrete post-detail binding that owns two nested bindings and keeps them in step with itself.
 * sIncludes places the included layouts in binding slots 1 and 2, and sViewsWithIds puts the
 * fragment container in slot 3, so mapBindings fills four slots with the root in slot 0. The
 * nested bindings are observed as local fields 0 and 1, and a full change in either one sets its
 * dirty bit. Invalidation, pending checks, the lifecycle owner and execution are all passed on to
 * both children.
 */
package com.fennedex.android.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.android.moments.R;

public class DiscoverActivityPostDetailBindingImpl extends DiscoverActivityPostDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes are registered on slot 0, the root. The layout names, slot indexes and
        // layout ids must line up pairwise.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_send_break_ice", "common_layout_chat_up_bottom_tips"},
            new int[] {1, 2},
            new int[] {com.fennedex.android.common.R.layout.common_layout_send_break_ice,
                com.fennedex.android.common.R.layout.common_layout_chat_up_bottom_tips});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discover_trends_detail_fragment_container, 3);
    }
    @NonNull
    private final cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout mboundView0;

    public DiscoverActivityPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscoverActivityPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, which matches the two nested bindings handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding) bindings[2]
            , (com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) bindings[1]
            );
        this.mboundView0 = (cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each nested binding to this one as its container.
        setContainedBinding(this.layoutChatUpTips);
        setContainedBinding(this.layoutSendBreakIce);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for the whole binding. Each child gets its own invalidateAll so
                // that its views rebind as well.
                mDirtyFlags = 0x4L;
        }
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
        // A clean parent still counts as pending while either child has pending work, so callers
        // that check hasPendingBindings also wait for the included layouts.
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
        // The children get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        layoutSendBreakIce.setLifecycleOwner(lifecycleOwner);
        layoutChatUpTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: an _all change reported by layoutSendBreakIce arrives as local field 0 and sets
        // 0x1, and one from layoutChatUpTips arrives as 1 and sets 0x2. Any other field id or
        // local field returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSendBreakIce((com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) object, fieldId);
            case 1 :
                return onChangeLayoutChatUpTips((com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSendBreakIce(com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding LayoutSendBreakIce, int fieldId) {
        if (fieldId == com.fennedex.android.moments.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutChatUpTips(com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding LayoutChatUpTips, int fieldId) {
        if (fieldId == com.fennedex.android.moments.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // The parent binds no expressions of its own, so after clearing its flags it only executes
        // the pending bindings of each child.
        executeBindingsOn(layoutSendBreakIce);
        executeBindingsOn(layoutChatUpTips);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutSendBreakIce
        flag 1 (0x2L): LayoutChatUpTips
        flag 2 (0x4L): null
    flag mapping end*/
}
