/*
 * Builds the content binding by mapping 44 slots. Slots 0 to 4 are the root and four section
 * containers, which are tagged views with no id entry; slots 5 to 8 are bindings of the profile
 * group layout included in those sections; and slots 9 to 43 are views found by id. The four
 * included bindings are the only observed local fields, and each change from one sets its own
 * dirty bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all fan out
 * to the same four children after handling this binding's own state, and since no variables are
 * bound, a rebind only clears the flags and runs the children.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;
import com.fennedex.user.R;

public class UserLayoutUserinfoContentBindingImpl extends UserLayoutUserinfoContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 44 to match the slot count given to mapBindings; each setIncludes call names a
        // parent slot, the include tag, the slot the included binding takes and its layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // each profile group container (1..4) includes one user_item_profiles_group (5..8)
        sIncludes.setIncludes(1, 
            new String[] {"user_item_profiles_group"},
            new int[] {5},
            new int[] {com.fennedex.user.R.layout.user_item_profiles_group});
        sIncludes.setIncludes(2, 
            new String[] {"user_item_profiles_group"},
            new int[] {6},
            new int[] {com.fennedex.user.R.layout.user_item_profiles_group});
        sIncludes.setIncludes(3, 
            new String[] {"user_item_profiles_group"},
            new int[] {7},
            new int[] {com.fennedex.user.R.layout.user_item_profiles_group});
        sIncludes.setIncludes(4, 
            new String[] {"user_item_profiles_group"},
            new int[] {8},
            new int[] {com.fennedex.user.R.layout.user_item_profiles_group});
        // Slot numbers resume at 9, after the included bindings; for example, R.id.cl_level is 9
        // and becomes clLevel, and R.id.tv_sign is 43, the last slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_level, 9);
        sViewsWithIds.put(R.id.ll_rich_level, 10);
        sViewsWithIds.put(R.id.iv_rich, 11);
        sViewsWithIds.put(R.id.ll_charm_level, 12);
        sViewsWithIds.put(R.id.iv_charm, 13);
        sViewsWithIds.put(R.id.v_divider_auth, 14);
        sViewsWithIds.put(R.id.ll_auth_rp, 15);
        sViewsWithIds.put(R.id.cl_auth_rp, 16);
        sViewsWithIds.put(R.id.iv_auth_rp, 17);
        sViewsWithIds.put(R.id.iv_auth_rp_status, 18);
        sViewsWithIds.put(R.id.tv_auth_rp, 19);
        sViewsWithIds.put(R.id.ll_auth_rn, 20);
        sViewsWithIds.put(R.id.cl_auth_rn, 21);
        sViewsWithIds.put(R.id.iv_auth_rn, 22);
        sViewsWithIds.put(R.id.iv_auth_rn_status, 23);
        sViewsWithIds.put(R.id.tv_auth_rn, 24);
        sViewsWithIds.put(R.id.ll_auth_mp, 25);
        sViewsWithIds.put(R.id.cl_auth_mp, 26);
        sViewsWithIds.put(R.id.iv_auth_mp, 27);
        sViewsWithIds.put(R.id.iv_auth_mp_status, 28);
        sViewsWithIds.put(R.id.tv_auth_mp, 29);
        sViewsWithIds.put(R.id.v_divider_album, 30);
        sViewsWithIds.put(R.id.rv_album, 31);
        sViewsWithIds.put(R.id.v_divider_post, 32);
        sViewsWithIds.put(R.id.rv_post, 33);
        sViewsWithIds.put(R.id.v_divider_profile, 34);
        sViewsWithIds.put(R.id.cl_profile, 35);
        sViewsWithIds.put(R.id.cl_group_profile, 36);
        sViewsWithIds.put(R.id.tv_group_profile, 37);
        sViewsWithIds.put(R.id.tv_profile_uid, 38);
        sViewsWithIds.put(R.id.tv_profile_tips, 39);
        sViewsWithIds.put(R.id.iv_profile_right, 40);
        sViewsWithIds.put(R.id.fl_profiles, 41);
        sViewsWithIds.put(R.id.v_divider_sign, 42);
        sViewsWithIds.put(R.id.tv_sign, 43);
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark a change in the auth, post, album and sign group bindings,
     * and 0x10 marks a full invalidation; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public UserLayoutUserinfoContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 must equal the size of sIncludes and be one more than the highest slot used, 43.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private UserLayoutUserinfoContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields and matches the four cases in onFieldChange.
        // The group casts pair slot 6 with groupAlbum and slot 5 with groupAuth because the parent
        // parameters are alphabetical, while clAuth includes into 5 and clAlbum into 6.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.fennedex.user.view.FlowLayout) bindings[41]
            , (com.fennedex.user.databinding.UserItemProfilesGroupBinding) bindings[6]
            , (com.fennedex.user.databinding.UserItemProfilesGroupBinding) bindings[5]
            , (com.fennedex.user.databinding.UserItemProfilesGroupBinding) bindings[7]
            , (com.fennedex.user.databinding.UserItemProfilesGroupBinding) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[42]
            );
        // Clears the tags on the five views mapped by tag, slots 0 to 4, which are the ones
        // without an id entry above.
        this.clAlbum.setTag(null);
        this.clAuth.setTag(null);
        this.clContainer.setTag(null);
        this.clPost.setTag(null);
        this.clSign.setTag(null);
        // Makes each included binding a child of this one, so executePendingBindings on a child
        // defers to this binding and every rebind runs from here.
        setContainedBinding(this.groupAlbum);
        setContainedBinding(this.groupAuth);
        setContainedBinding(this.groupPost);
        setContainedBinding(this.groupSign);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending per-group bits with the full-invalidation bit; each child
                // then gets its own invalidateAll before one rebind is requested.
                mDirtyFlags = 0x10L;
        }
        groupAuth.invalidateAll();
        groupAlbum.invalidateAll();
        groupPost.invalidateAll();
        groupSign.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only when this binding's own flags are zero, and the first child
        // with pending work returns true.
        if (groupAuth.hasPendingBindings()) {
            return true;
        }
        if (groupAlbum.hasPendingBindings()) {
            return true;
        }
        if (groupPost.hasPendingBindings()) {
            return true;
        }
        if (groupSign.hasPendingBindings()) {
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
        // Passing the owner down keeps the included bindings on the same lifecycle as this one; a
        // null owner is forwarded to them too.
        super.setLifecycleOwner(lifecycleOwner);
        groupAuth.setLifecycleOwner(lifecycleOwner);
        groupAlbum.setLifecycleOwner(lifecycleOwner);
        groupPost.setLifecycleOwner(lifecycleOwner);
        groupSign.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map 0 to auth, 1 to post, 2 to album and 3 to sign, which differs from
        // the declaration order; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupAuth((com.fennedex.user.databinding.UserItemProfilesGroupBinding) object, fieldId);
            case 1 :
                return onChangeGroupPost((com.fennedex.user.databinding.UserItemProfilesGroupBinding) object, fieldId);
            case 2 :
                return onChangeGroupAlbum((com.fennedex.user.databinding.UserItemProfilesGroupBinding) object, fieldId);
            case 3 :
                return onChangeGroupSign((com.fennedex.user.databinding.UserItemProfilesGroupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupAuth(com.fennedex.user.databinding.UserItemProfilesGroupBinding GroupAuth, int fieldId) {
        // Only BR._all counts as a change, and returning true makes the base class request a
        // rebind; any other field id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupPost(com.fennedex.user.databinding.UserItemProfilesGroupBinding GroupPost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: if auth and then album report BR._all, mDirtyFlags becomes 0x1 | 0x4 = 0x5.
     */
    private boolean onChangeGroupAlbum(com.fennedex.user.databinding.UserItemProfilesGroupBinding GroupAlbum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupSign(com.fennedex.user.databinding.UserItemProfilesGroupBinding GroupSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported while they execute sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run in the order auth, album, post, sign, each through executeBindingsOn.
        executeBindingsOn(groupAuth);
        executeBindingsOn(groupAlbum);
        executeBindingsOn(groupPost);
        executeBindingsOn(groupSign);
    }
}
