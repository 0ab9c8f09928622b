/*
 * Finds the 41 views of user_fragment_mine once and hands them, typed, to MineFragmentBinding's
 * constructor. The static block assigns each view id a slot index. The public constructor has
 * mapBindings walk the view tree and fill an array by those indices. The private constructor then
 * casts each slot into its field. The class stores no variables and observes no fields, so its
 * dirty-flag cycle tracks a single flag and writes no values into views.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.R;

public class MineFragmentBindingImpl extends MineFragmentBinding {

    /**
     * Null because this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices start at 1 because slot 0 holds the root view. The highest index is 40, which is
        // why mapBindings is asked for 41 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.cl_userinfo, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nick, 4);
        sViewsWithIds.put(R.id.tv_account, 5);
        sViewsWithIds.put(R.id.tv_edit_info, 6);
        sViewsWithIds.put(R.id.tv_avatarAuditing, 7);
        sViewsWithIds.put(R.id.ll_contacts, 8);
        sViewsWithIds.put(R.id.rl_friends, 9);
        sViewsWithIds.put(R.id.tv_friends, 10);
        sViewsWithIds.put(R.id.rl_follows, 11);
        sViewsWithIds.put(R.id.tv_follows, 12);
        sViewsWithIds.put(R.id.rl_fans, 13);
        sViewsWithIds.put(R.id.tv_fans, 14);
        sViewsWithIds.put(R.id.rl_visitors, 15);
        sViewsWithIds.put(R.id.tv_visitor_num, 16);
        sViewsWithIds.put(R.id.rl_visitor_avatars, 17);
        sViewsWithIds.put(R.id.iv_visitor_avatar1, 18);
        sViewsWithIds.put(R.id.iv_visitor_avatar2, 19);
        sViewsWithIds.put(R.id.iv_visitor_avatar3, 20);
        sViewsWithIds.put(R.id.tv_visitor_hint_num, 21);
        sViewsWithIds.put(R.id.tv_visit_label, 22);
        sViewsWithIds.put(R.id.ll_cards, 23);
        sViewsWithIds.put(R.id.cl_vip, 24);
        sViewsWithIds.put(R.id.tv_vip_title, 25);
        sViewsWithIds.put(R.id.iv_vip_icon, 26);
        sViewsWithIds.put(R.id.tv_vip_desc, 27);
        sViewsWithIds.put(R.id.cl_recharge, 28);
        sViewsWithIds.put(R.id.tv_recharge_title, 29);
        sViewsWithIds.put(R.id.tv_recharge_desc, 30);
        sViewsWithIds.put(R.id.rl_quest, 31);
        sViewsWithIds.put(R.id.tv_group_daily_quest, 32);
        sViewsWithIds.put(R.id.rv_quest, 33);
        sViewsWithIds.put(R.id.divider_below_quest, 34);
        sViewsWithIds.put(R.id.rl_group_sign_in, 35);
        sViewsWithIds.put(R.id.tv_group_sign_in, 36);
        sViewsWithIds.put(R.id.tv_sign_in_button, 37);
        sViewsWithIds.put(R.id.rv_sign_in, 38);
        sViewsWithIds.put(R.id.rl_bottom, 39);
        sViewsWithIds.put(R.id.rv_bottom, 40);
    }

    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of 41 slots; a listed id that is absent from the
        // inflated tree leaves its slot null, and that null ends up in the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal the index given to the same id in the static block. For
        // example, clRecharge reads bindings[28], the slot of R.id.cl_recharge, and rlTop reads
        // bindings[1], the slot of R.id.rl_top. A view of a different class in the layout throws
        // ClassCastException here. Passing 0 registers no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[34]
            , (com.fennedex.android.common.ui.imageview.RoundCornerImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (com.fennedex.android.common.ui.imageview.CircleImageView) bindings[18]
            , (com.fennedex.android.common.ui.imageview.CircleImageView) bindings[19]
            , (com.fennedex.android.common.ui.imageview.CircleImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is always the layout root, here a ScrollView.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag the layout placed on the root, which mapBindings has already read, so the
        // root's tag is free for other use.
        this.rootScrollView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind, so executeBindings runs at least
        // once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x1 is the only flag, so a full invalidation
                // and a partial one are the same state.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, since there are no bound expressions to
            // evaluate. After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
