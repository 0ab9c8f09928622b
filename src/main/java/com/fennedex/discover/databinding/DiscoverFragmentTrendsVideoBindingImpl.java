/*
 * Fills the trends video binding's fields from the inflated layout and tracks whether a rebind is
 * pending. The constructor maps the 14 view slots once, passes them to the parent in its parameter
 * order, clears the tags of the scroll view and root, and marks itself dirty. mDirtyFlags, guarded
 * by this object's lock, is set by invalidateAll, read by hasPendingBindings and zeroed by
 * executeBindings. The detail given to setDetail or setVariable is stored without being written
 * into any view.
 */
package com.fennedex.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.discover.BR;
import com.fennedex.discover.R;

 public class DiscoverFragmentTrendsVideoBindingImpl extends DiscoverFragmentTrendsVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 13 come from view ids; slot 0 is the root and slot 1 the scroll view, which
        // mapBindings finds by their tags rather than through this table.
        sViewsWithIds.put(R.id.discover_bottom_comment_container, 2);
        sViewsWithIds.put(R.id.lyt_res, 3);
        sViewsWithIds.put(R.id.video_cover, 4);
        sViewsWithIds.put(R.id.vv_video, 5);
        sViewsWithIds.put(R.id.video_time_container, 6);
        sViewsWithIds.put(R.id.video_time_left_time, 7);
        sViewsWithIds.put(R.id.video_time_seekbar, 8);
        sViewsWithIds.put(R.id.video_time_right_time, 9);
        sViewsWithIds.put(R.id.video_foreground, 10);
        sViewsWithIds.put(R.id.trends_loading, 11);
        sViewsWithIds.put(R.id.video_play, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
    }

    public DiscoverFragmentTrendsVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover index 0 up to the highest slot used here, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DiscoverFragmentTrendsVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not slot order: refreshLayout is slot 13
        // but third in the list, and scrollView is slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (com.fennedex.discover.ui.LockableNestedScrollView) bindings[1]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.SeekBar) bindings[8]
            , (com.fennedex.discover.ui.EmptyControlVideo) bindings[5]
            );
        // Only the two views found by tag carry tags to clear; slot 1 here is the public
        // scrollView field, so no private field is needed.
        this.scrollView.setTag(null);
        this.trendsDetailRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already set all ones by this point, and this replaces
                // that with 0x2; any nonzero value reads as pending.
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
        // Matches only BR.detail and returns false for other ids; a value that is not a
        // TrendsDetailBean fails at the cast.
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
        // Stores only; no flag is set and no rebind is requested.
        this.mDetail = Detail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero ends the pending state; no view is updated from mDetail.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
