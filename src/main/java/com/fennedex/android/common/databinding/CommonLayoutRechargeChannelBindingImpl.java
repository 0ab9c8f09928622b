/*
 * Concrete binding for common_layout_recharge_channel. mapBindings finds the root and ten
 * id-mapped views, and the constructor passes them to the parent's fields. The layout has no
 * variables or expressions. The dirty flags therefore only track whether a rebind is pending, and
 * executeBindings just clears them.
 */
package com.fennedex.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

public class CommonLayoutRechargeChannelBindingImpl extends CommonLayoutRechargeChannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 10 of the eleven-slot array; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_pay_type_wx, 1);
        sViewsWithIds.put(R.id.ll_wx_pay, 2);
        sViewsWithIds.put(R.id.iv_wx_pay, 3);
        sViewsWithIds.put(R.id.tv_wx_pay_content, 4);
        sViewsWithIds.put(R.id.iv_wx_corner, 5);
        sViewsWithIds.put(R.id.rl_pay_type_alipay, 6);
        sViewsWithIds.put(R.id.ll_alipay, 7);
        sViewsWithIds.put(R.id.iv_alipay, 8);
        sViewsWithIds.put(R.id.tv_alipay_content, 9);
        sViewsWithIds.put(R.id.iv_alipay_corner, 10);
    }
    /**
     * All bits are set at start, so a rebind is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CommonLayoutRechargeChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommonLayoutRechargeChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root LinearLayout, becomes llPayType, so that field is the same view as
        // the root; local field count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root's tag is cleared, since no other view here receives bound values.
        this.llPayType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; requestRebind then schedules a pass that merely clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values need writing, so a pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
