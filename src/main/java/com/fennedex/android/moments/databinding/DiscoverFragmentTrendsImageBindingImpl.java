/*
 * Concrete binding for the image post-detail layout. At construction it maps the inflated tree
 * into a 13-slot array, passes typed views to the parent and links the included bottom-comment
 * binding. Rebinding is driven by mDirtyFlags under this object's lock. invalidateAll sets a bit
 * and requests a pass, and a whole-object change in the included binding also sets a bit.
 * executeBindings clears the bits and rebinds the included layout. The detail post is stored but
 * sets no bit, so changing it starts no pass.
 */
package com.fennedex.android.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.moments.BR;
import com.fennedex.android.moments.R;

public class DiscoverFragmentTrendsImageBindingImpl extends DiscoverFragmentTrendsImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under slot 0, the root, and its binding fills slot 3. The count 13
        // matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"discover_bottom_comment"},
            new int[] {3},
            new int[] {R.layout.discover_bottom_comment});
        // Maps view ids to array slots. Slots 0 and 1 are missing here because those views are
        // found through their binding tags. Slot 3 comes from the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trends_detail_user_info_container, 2);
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
    /**
     * LinearLayout at slot 1. It has no entry in the id table, so it is reached by its binding tag
     * and kept private here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DiscoverFragmentTrendsImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills slot n for each view whose id maps to n. For
        // example, R.id.image_pager goes to slot 8, which the private constructor then casts to
        // MyViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DiscoverFragmentTrendsImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Only the included binding is observed, as local field 0.
        super(bindingComponent, root, 1
            , (com.fennedex.android.moments.databinding.DiscoverBottomCommentBinding) bindings[3]
            , (com.fennedex.android.moments.ui.MyViewPager) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.fennedex.android.moments.ui.LockableNestedScrollView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            );
        // Makes this binding the container of the included binding before the first pass.
        setContainedBinding(this.discoverBottomCommentContainer);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.trendsDetailRoot.setTag(null);
        // Stores this binding on the root view, so bind can later return it for the same view.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any bits already set are replaced by 0x4.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated as well, so it also redoes its bindings on the next
        // pass.
        discoverBottomCommentContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it.
        if (discoverBottomCommentContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.detail. Any other id returns false, and a value of the wrong
        // type fails at the cast.
        if (BR.detail == variableId) {
            setDetail((com.fennedex.android.common.api.bean.post.PostBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the post for getDetail. It sets no dirty bit and requests no rebind.
     */
    public void setDetail(@Nullable com.fennedex.android.common.api.bean.post.PostBean Detail) {
        this.mDetail = Detail;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout observes the same lifecycle owner.
        discoverBottomCommentContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDiscoverBottomCommentContainer((com.fennedex.android.moments.databinding.DiscoverBottomCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiscoverBottomCommentContainer(com.fennedex.android.moments.databinding.DiscoverBottomCommentBinding ContainerDiscoverBottomComment, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1. A change to a single property returns
        // false and sets nothing.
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
            // Flags are cleared before the included layout is rebound. An invalidation raised
            // during that pass therefore leaves new bits set for hasPendingBindings to see.
            mDirtyFlags = 0;
        }
        executeBindingsOn(discoverBottomCommentContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
