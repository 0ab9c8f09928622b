/*
 * Binds the search screen layout to typed view references and evaluates no data expressions. The
 * static table maps 26 view ids to slots 1 through 26 of the array that mapBindings fills, with
 * slot 0 holding the root RelativeLayout. The private constructor passes those slots to the
 * SearchActivityBinding superclass. invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether that clear is still
 * pending.
 */
package com.fennedex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.home.R;

public class SearchActivityBindingImpl extends SearchActivityBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id from the layout and each value is that view's slot in the bindings
        // array. The constructor below reads each view back by these same indexes, so a changed
        // number here must also be changed there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.rl_hot_search, 6);
        sViewsWithIds.put(R.id.rl_hot_search_title, 7);
        sViewsWithIds.put(R.id.tv_hot_search, 8);
        sViewsWithIds.put(R.id.iv_hot_search, 9);
        sViewsWithIds.put(R.id.tv_gender, 10);
        sViewsWithIds.put(R.id.ll_gender, 11);
        sViewsWithIds.put(R.id.rl_gender_male, 12);
        sViewsWithIds.put(R.id.iv_gender_male, 13);
        sViewsWithIds.put(R.id.tv_male, 14);
        sViewsWithIds.put(R.id.rl_gender_female, 15);
        sViewsWithIds.put(R.id.iv_gender_female, 16);
        sViewsWithIds.put(R.id.tv_female, 17);
        sViewsWithIds.put(R.id.ll_age_range, 18);
        sViewsWithIds.put(R.id.tv_age_title, 19);
        sViewsWithIds.put(R.id.tv_age_range, 20);
        sViewsWithIds.put(R.id.rangeSlider, 21);
        sViewsWithIds.put(R.id.ll_bottom, 22);
        sViewsWithIds.put(R.id.rl_reset, 23);
        sViewsWithIds.put(R.id.tv_reset, 24);
        sViewsWithIds.put(R.id.rl_complete, 25);
        sViewsWithIds.put(R.id.tv_complete, 26);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: slot 0 for the root plus the 26 slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields the superclass tracks. Each cast must match
        // both its slot number in sViewsWithIds and the parameter order of the superclass
        // constructor; for example, slot 4 is et_search, passed first as an EditText.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.slider.RangeSlider) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets the data binding library find
        // this binding again from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags field initializer, so the all-ones starting value is
        // replaced by 1 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method that touches mDirtyFlags synchronizes on this, so this write and the clear
        // in executeBindings cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is evaluated here; clearing the flags is all a rebind does, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with every bit set, while invalidateAll only ever sets bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
