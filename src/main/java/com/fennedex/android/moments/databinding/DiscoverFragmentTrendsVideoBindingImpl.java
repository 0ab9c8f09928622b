/*
 * Concrete binding for the video post-detail layout. At construction it maps the inflated tree
 * into a 14-slot array, passes typed views to the parent and links the included bottom-comment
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

public class DiscoverFragmentTrendsVideoBindingImpl extends DiscoverFragmentTrendsVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under slot 0, the root, and its binding fills slot 2. The count 14
        // matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"discover_bottom_comment"},
            new int[] {2},
            new int[] {R.layout.discover_bottom_comment});
        // Maps view ids to array slots 3 through 13. Slots 0 and 1, the root and the scroll view,
        // are found through binding tags. Slot 2 comes from the include table.
        sViewsWithIds = new SparseIntArray();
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
        // mapBindings walks root once and fills slot n for each view whose id maps to n. For
        // example, R.id.vv_video goes to slot 5, which the private constructor then casts to
        // EmptyControlVideo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DiscoverFragmentTrendsVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Only the included binding is observed, as local field 0.
        super(bindingComponent, root, 1
            , (com.fennedex.android.moments.databinding.DiscoverBottomCommentBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (com.fennedex.android.moments.ui.LockableNestedScrollView) bindings[1]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.SeekBar) bindings[8]
            , (com.fennedex.android.common.thirdparty.gsyvideoplayer.EmptyControlVideo) bindings[5]
            );
        // Makes this binding the container of the included binding before the first pass.
        setContainedBinding(this.discoverBottomCommentContainer);
        // Clears the binding tags that located the scroll view and the root during mapping.
        this.scrollView.setTag(null);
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
        // Runs the included binding's pending work. This layout has no expressions of its own to
        // bind.
        executeBindingsOn(discoverBottomCommentContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
