/*
 * Concrete binding for activity_complete_reg_info whose only bound content is the included title
 * bar. The static tables tell mapBindings which slot of a 19-entry array each view goes into. The
 * private constructor casts those slots into the base class fields, then invalidateAll schedules a
 * first pass. Two dirty bits drive rebinding: one is set when the title binding reports a change
 * and one by a full invalidation. executeBindings clears both and rebinds the title.
 */
package com.fennedex.android.login.ailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.login.ailiao.BR;
import com.fennedex.android.login.ailiao.R;

public class ActivityCompleteRegInfoBindingImpl extends ActivityCompleteRegInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots: index 0 is the root LinearLayout, 1 the included common_title, and 2 to 18 the
        // views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits directly in the root (parent index 0) and its binding is stored at slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.fennedex.android.common.R.layout.common_title});
        // Each id maps to the array slot the constructor reads, so changing an index here needs
        // the matching bindings[...] cast changed too; for example et_invitation goes to 17, which
        // becomes etInvitation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.rl_upload_avatar, 4);
        sViewsWithIds.put(R.id.img_upload_avatar, 5);
        sViewsWithIds.put(R.id.img_upload_avatar_show, 6);
        sViewsWithIds.put(R.id.tv_upload_avatar, 7);
        sViewsWithIds.put(R.id.rl_nickname, 8);
        sViewsWithIds.put(R.id.et_nickname, 9);
        sViewsWithIds.put(R.id.tv_random_nickname, 10);
        sViewsWithIds.put(R.id.ll_gender, 11);
        sViewsWithIds.put(R.id.rgp_gender, 12);
        sViewsWithIds.put(R.id.rb_gender_man, 13);
        sViewsWithIds.put(R.id.rb_gender_woman, 14);
        sViewsWithIds.put(R.id.rl_birthday, 15);
        sViewsWithIds.put(R.id.tv_birthday, 16);
        sViewsWithIds.put(R.id.et_invitation, 17);
        sViewsWithIds.put(R.id.tv_submit, 18);
    }
    /**
     * Root view of the layout, kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompleteRegInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteRegInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0 for includeTitle, which onFieldChange
        // dispatches on; arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (com.fennedex.android.common.ui.imageview.RoundCornerImageView) bindings[5]
            , (com.fennedex.android.common.ui.imageview.RoundCornerImageView) bindings[6]
            , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title binding as a child so its changes reach onFieldChange and its
        // rebinds follow this one.
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x2 and also invalidates the child, so the
                // next pass rebinds both.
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
        // Pending work in the child counts even when this binding's own flags are clear.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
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
        // Only a whole-object change (BR._all) of the title sets bit 0x1; any other field id
        // returns false and triggers no rebind.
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
            // Flags are cleared under the lock before the child is rebound, so a change made
            // during the pass sets a fresh bit instead of being wiped.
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
