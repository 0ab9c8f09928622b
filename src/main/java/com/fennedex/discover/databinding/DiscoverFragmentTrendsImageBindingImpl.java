/*
 * Connects the inflated trends image layout to the view fields of its abstract parent binding and
 * holds its one variable, the trends detail. The constructor resolves all views once through
 * mapBindings, passes them to the parent, clears their binding tags and marks the binding dirty so
 * a rebind is requested. Dirty state lives in mDirtyFlags under this object's lock: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings resets it. The detail value is stored
 * but never written into any view.
 */
package com.fennedex.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.discover.BR;
import com.fennedex.discover.R;

 public class DiscoverFragmentTrendsImageBindingImpl extends DiscoverFragmentTrendsImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slots 0 and 1 are absent,
        // so mapBindings fills them from the root and the tagged LinearLayout instead.
        sViewsWithIds.put(R.id.trends_detail_user_info_container, 2);
        sViewsWithIds.put(R.id.discover_bottom_comment_container, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.lyt_trends, 6);
        sViewsWithIds.put(R.id.top_image_container, 7);
        sViewsWithIds.put(R.id.image_pager, 8);
        sViewsWithIds.put(R.id.image_single, 9);
        sViewsWithIds.put(R.id.trends_loading, 10);
        sViewsWithIds.put(R.id.image_pager_indicator, 11);
        sViewsWithIds.put(R.id.title_above_detail, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DiscoverFragmentTrendsImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, index 0 up to the highest slot used here, 12; an id mapped past
        // that would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DiscoverFragmentTrendsImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first view is slot 3,
        // the comment container, and the root layout is slot 0. The 0 means no observable fields
        // are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.fennedex.discover.ui.MyViewPager) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.fennedex.discover.ui.LockableNestedScrollView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            );
        // Slot 1 has no field on the parent, so it is kept privately; clearing its tag and the
        // root's removes the markers mapBindings used to find them.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.trendsDetailRoot.setTag(null);
        // Stores this binding on the root view so later lookups on that view return the same
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x2; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.detail is accepted; other ids return false so callers learn the variable is not
        // part of this layout, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.detail == variableId) {
            setDetail((com.fennedex.discover.trends.bean.TrendsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.fennedex.discover.trends.bean.TrendsDetailBean Detail) {
        // Only the reference is kept: no dirty bit is set and no rebind is requested.
        this.mDetail = Detail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a rebind does here; no view reads mDetail.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
