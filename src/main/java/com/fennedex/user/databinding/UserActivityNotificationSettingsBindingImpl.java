/*
 * Binds the notification settings layout by walking the tree under its LinearLayout root once into
 * an eight-slot array and handing the slots to the superclass. The tree holds one included title
 * and six views with ids. The title include is the only tracked child, so invalidation, pending
 * checks, the lifecycle owner and execution are forwarded to it. mDirtyFlags uses bit 0 for a full
 * change in the title and bit 1 for a whole-binding invalidation.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;

public class UserActivityNotificationSettingsBindingImpl extends UserActivityNotificationSettingsBinding  {

    /**
     * Puts the common_title include found under the root (slot 0) into slot 1.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends the three rows and three switches to slots 2 through 7 by view id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.fennedex.android.common.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennedex.user.R.id.rl_personalization_setting, 2);
        sViewsWithIds.put(com.fennedex.user.R.id.sb_personalization_toggle, 3);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_message_notification_setting, 4);
        sViewsWithIds.put(com.fennedex.user.R.id.sb_message_notification_toggle, 5);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_message_detail_setting, 6);
        sViewsWithIds.put(com.fennedex.user.R.id.sb_message_notification_detail_toggle, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight slots: 0 is the root, 1 the title, and 2 to 7 the views with
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserActivityNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order. For example, rl_message_detail_setting
        // is mapped to 6 above, so bindings[6] arrives as rlMessageDetailSetting. The 1 is the
        // single local field, the title include.
        super(bindingComponent, root, 1
            , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.fennedex.base.views.SwitchButton) bindings[7]
            , (com.fennedex.base.views.SwitchButton) bindings[5]
            , (com.fennedex.base.views.SwitchButton) bindings[3]
            );
        // Makes the title's rebind requests go through this binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any flag set or the title has pending work.
     */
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title, is handled; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only for BR._all. For example, from 0 the flags become 0x1 and stay that way
     * until executeBindings runs.
     */
    private boolean onChangeIncludeTitle(com.fennedex.android.common.databinding.CommonTitleBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the flags before running the title's bindings, so a change flagged during that run
     * waits for the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

    /**
     * Accepts every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
