/*
 * Concrete binding for the report-other layout. mapBindings fills a seven-slot array, with the
 * root LinearLayout in slot 0 and the six id-mapped views in slots 1–6. The private constructor
 * casts those views and forwards them to the parent. The parent has no field for the root, so it
 * is kept privately. With no variables, the dirty flag only marks the first pending pass until
 * executeBindings clears it.
 */
package com.fennedex.android.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.moments.R;

public class DiscoverActivityReportOtherBindingImpl extends DiscoverActivityReportOtherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot must match the bindings index the constructor casts. For example,
        // R.id.edit_content is slot 4 and becomes the EditText argument.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tvSubmit, 3);
        sViewsWithIds.put(R.id.edit_content, 4);
        sViewsWithIds.put(R.id.text_num, 5);
        sViewsWithIds.put(R.id.photo_grid_view, 6);
    }
    /**
     * The root LinearLayout from slot 0, held here because the parent class exposes no field for
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DiscoverActivityReportOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiscoverActivityReportOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset once mapping has placed the root in slot 0.
        mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists. While it is set, hasPendingBindings answers true until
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the pass only clears the pending bit under the lock.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId,
        @Nullable java.lang.Object object,
        int fieldId) {
        // The local field count is 0, so no field change is handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
