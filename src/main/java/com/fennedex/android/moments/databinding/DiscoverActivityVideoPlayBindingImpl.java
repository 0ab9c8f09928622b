/*
 * Binds the video play screen: a RelativeLayout root, an included send-break-ice layout and a full
 * screen player located by id. The constructor casts the mapped slots into the parent fields and
 * registers the include as a contained binding. Invalidation, pending checks, the lifecycle owner
 * and rebind passes all flow down to it. The dirty-flag word is read and changed only while
 * holding this object's monitor.
 */
package com.fennedex.android.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.android.moments.R;

public class DiscoverActivityVideoPlayBindingImpl extends DiscoverActivityVideoPlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the common_layout_send_break_ice include and slot 2 the
        // player; setIncludes places that include under the root at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_send_break_ice"},
            new int[] {1},
            new int[] {com.fennedex.android.common.R.layout.common_layout_send_break_ice});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DiscoverActivityVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiscoverActivityVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) bindings[1]
            , (com.fennedex.android.common.thirdparty.gsyvideoplayer.FullScreenVideoPlayer) bindings[2]
            );
        // Linking the include sends its rebind requests through this binding and keeps it from
        // scheduling its own pass.
        setContainedBinding(this.layoutSendBreakIce);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2, the flag with no field behind it, replaces any earlier flags, and
                // any non-zero value is enough to request a full pass.
                mDirtyFlags = 0x2L;
        }
        layoutSendBreakIce.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSendBreakIce.hasPendingBindings()) {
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
        // The include receives the same owner, so its observers follow this screen's lifecycle.
        layoutSendBreakIce.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSendBreakIce((com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSendBreakIce(com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding LayoutSendBreakIce, int fieldId) {
        // Only BR._all from the include sets flag 0x1; any other field id returns false and marks
        // nothing.
        if (fieldId == com.fennedex.android.moments.BR._all) {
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
        // Flags are cleared under the lock before the include is rebound, so a change that arrives
        // during the pass marks the binding dirty again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(layoutSendBreakIce);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSendBreakIce
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
