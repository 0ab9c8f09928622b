/*
 * Concrete binding for home_user_item_view, whose root holds an included common_layout_chat_up
 * binding (btnAction) and eight id-mapped views. The included binding counts as observable local
 * field 0: a change reported for all its fields sets flag 0x1. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on btnAction. The layout has no variables of
 * its own, so executeBindings only clears flags and then runs the child's pending bindings.
 */
package com.fennedex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.home.BR;
import com.fennedex.home.R;

public class HomeUserItemViewBindingImpl extends HomeUserItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 10 matches the bindings array. setIncludes on index 0 states that the root contains
        // one include, tagged common_layout_chat_up, whose binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_chat_up"},
            new int[] {1},
            new int[] {com.fennedex.android.common.R.layout.common_layout_chat_up});
        // Id-mapped views take slots 2 to 9, because slot 0 is the root and slot 1 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_newer, 3);
        sViewsWithIds.put(R.id.v_online_status, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.iv_real_person, 6);
        sViewsWithIds.put(R.id.iv_vip, 7);
        sViewsWithIds.put(R.id.tv_profile, 8);
        sViewsWithIds.put(R.id.tv_sign, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HomeUserItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeUserItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field because the included binding is observed. Arguments follow the base
        // constructor's order, not slot order: ivRealPerson is slot 6 and tvNickname is slot 5.
        super(bindingComponent, root, 1
            , (com.fennedex.android.common.databinding.CommonLayoutChatUpBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            );
        // Makes this binding the container of btnAction, so rebinds that the child requests run
        // through this parent.
        setContainedBinding(this.btnAction);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's own flag; flag 0x1 belongs to btnAction, which is
                // invalidated separately just after.
                mDirtyFlags = 0x2L;
        }
        btnAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (btnAction.hasPendingBindings()) {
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
        // Forwarded so LiveData expressions inside the included layout observe the same owner.
        btnAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBtnAction((com.fennedex.android.common.databinding.CommonLayoutChatUpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnAction(com.fennedex.android.common.databinding.CommonLayoutChatUpBinding BtnAction, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1; a change to a single field returns
        // false and marks nothing.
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
        // Runs after the flags are cleared, so the included layout's pending bindings execute
        // within this pass.
        executeBindingsOn(btnAction);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnAction
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
