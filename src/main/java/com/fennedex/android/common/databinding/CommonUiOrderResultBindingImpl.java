/*
 * Binds the order-result layout by finding its root LinearLayout and fifteen views with ids, then
 * passing the views to the CommonUiOrderResultBinding constructor. The layout has no variables or
 * expressions. As a result, the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears a single flag.
 */
package com.fennedex.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

public class CommonUiOrderResultBindingImpl extends CommonUiOrderResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the ids take slots 1 through 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_multiple_coins, 1);
        sViewsWithIds.put(R.id.tv_order_result, 2);
        sViewsWithIds.put(R.id.tv_order_coins_num, 3);
        sViewsWithIds.put(R.id.rl_purchase_coins, 4);
        sViewsWithIds.put(R.id.tv_purchase_coin_desc, 5);
        sViewsWithIds.put(R.id.tv_purchase_coins, 6);
        sViewsWithIds.put(R.id.iv_icon_purchase, 7);
        sViewsWithIds.put(R.id.rl_reward_coins, 8);
        sViewsWithIds.put(R.id.tv_reward_coin_desc, 9);
        sViewsWithIds.put(R.id.tv_reward_coins, 10);
        sViewsWithIds.put(R.id.iv_icon_reward, 11);
        sViewsWithIds.put(R.id.rl_total_coins, 12);
        sViewsWithIds.put(R.id.tv_total_coin_desc, 13);
        sViewsWithIds.put(R.id.tv_total_coins, 14);
        sViewsWithIds.put(R.id.iv_icon_total, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CommonUiOrderResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is one root slot plus the 15 mapped ids. If the count were smaller than the
        // highest index, that view could not be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CommonUiOrderResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The cast order must match the
        // superclass parameter order: for example, slot 7 (iv_icon_purchase) goes first and slot
        // 14 (tv_total_coins) goes last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (ImageView) bindings[15]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root after mapBindings has read it. setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists. Setting it makes hasPendingBindings report true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing anything, because the layout
     * declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
