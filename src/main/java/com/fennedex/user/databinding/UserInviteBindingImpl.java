/*
 * Binds a layout with ten id-mapped views plus an included stat-table layout, which is held as its
 * own binding, lytStat. mapBindings fills a twelve-slot array and creates lytStat in slot 11 from
 * the include declared on the root. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on lytStat. mDirtyFlags uses bit 0x1 for changes reported by
 * lytStat and bit 0x2 for this binding's own invalidation.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;
import com.fennedex.user.R;

public class UserInviteBindingImpl extends UserInviteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 matches the count passed to mapBindings. Slot 0, the root, contains one include
        // of user_item_invite_stat_table, and its binding is stored in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"user_item_invite_stat_table"},
            new int[] {11},
            new int[] {com.fennedex.user.R.layout.user_item_invite_stat_table});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_invite_rules, 2);
        sViewsWithIds.put(R.id.rv_reward_desc, 3);
        sViewsWithIds.put(R.id.tv_invite_code, 4);
        sViewsWithIds.put(R.id.tv_copy, 5);
        sViewsWithIds.put(R.id.tv_link_share, 6);
        sViewsWithIds.put(R.id.tv_posters_share, 7);
        sViewsWithIds.put(R.id.vp_ranking_content, 8);
        sViewsWithIds.put(R.id.titleBar, 9);
        sViewsWithIds.put(R.id.ll_title, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public UserInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for lytStat, which onFieldChange handles.
        // Casts pick slots through the id map; for example, R.id.tv_invite_code maps to 4, so
        // bindings[4] becomes tvInviteCode.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.fennedex.user.databinding.UserItemInviteStatTableBinding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Makes lytStat part of this binding, so its rebinding is driven from executeBindings
        // here.
        setContainedBinding(this.lytStat);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. lytStat's bit 0x1 stays clear because lytStat is invalidated
                // directly on the next line.
                mDirtyFlags = 0x2L;
        }
        lytStat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when the included binding has pending work, even if this binding's own
        // flags are 0.
        if (lytStat.hasPendingBindings()) {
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
        // Forwards the owner so the included layout uses the same lifecycle.
        lytStat.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytStat((com.fennedex.user.databinding.UserItemInviteStatTableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytStat(com.fennedex.user.databinding.UserItemInviteStatTableBinding LytStat, int fieldId) {
        // Only a BR._all notice from lytStat sets bit 0x1 and counts as handled. Any other field
        // id returns false and leaves the flags unchanged.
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
        // The flags are cleared under the lock first, then lytStat runs its own pending bindings
        // outside it.
        executeBindingsOn(lytStat);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytStat
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
