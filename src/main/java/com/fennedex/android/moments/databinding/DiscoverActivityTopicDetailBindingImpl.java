/*
 * Concrete binding for the topic-detail layout. The root takes slot 0 of a seventeen-slot array,
 * the five views that show td values (tvTitle, ivCover, tvDate, tvParticipation, tvRead) take
 * slots 1–5, and eleven id-mapped views fill slots 6–16. setTd, or setVariable with BR.td, stores
 * the bean and sets dirty bit 0x1; invalidateAll sets bit 0x2; both then request a rebind.
 * executeBindings takes and clears the flags under the lock, then reads the bean's fields. It
 * formats the read and participation counts from string resources and pushes text and the cover
 * image into the views.
 */
package com.fennedex.android.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.moments.BR;
import com.fennedex.android.moments.R;

public class DiscoverActivityTopicDetailBindingImpl extends DiscoverActivityTopicDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids start at slot 6 because slots 1–5 hold the views that receive td values, which are
        // not listed here. For example, R.id.btn_take_in is slot 16 and becomes the Button
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_title, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.lyt_content, 10);
        sViewsWithIds.put(R.id.tv_topic, 11);
        sViewsWithIds.put(R.id.lyt_avatars, 12);
        sViewsWithIds.put(R.id.tv_topic_detail, 13);
        sViewsWithIds.put(R.id.view_divided, 14);
        sViewsWithIds.put(R.id.rv_participation_view, 15);
        sViewsWithIds.put(R.id.btn_take_in, 16);
    }

    public DiscoverActivityTopicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, five bound views and eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DiscoverActivityTopicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.fennedex.android.common.ui.textview.ExpandTextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Tags are reset only on the root and the five bound views, the ones absent from the id
        // table.
        this.clTopicDetailView.setTag(null);
        this.ivCover.setTag(null);
        this.tvDate.setTag(null);
        this.tvParticipation.setTag(null);
        this.tvRead.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes the current td (null at this point) into the
        // bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2, dropping any pending 0x1. Nothing is lost, because
                // executeBindings' 0x3 mask treats either bit as a full recompute.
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
        // Only BR.td is accepted. Any other id returns false and changes nothing.
        if (BR.td == variableId) {
            setTd((com.fennedex.android.common.api.bean.post.TopicDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTd(@Nullable com.fennedex.android.common.api.bean.post.TopicDetailBean Td) {
        // Written outside the lock. A pass that runs later reads mTd after clearing the flags, so
        // it sees this bean.
        this.mTd = Td;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. For example, 0x2 | 0x1 = 0x3, which
            // still means one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding that td changed.
        notifyPropertyChanged(BR.td);
        // Schedules executeBindings rather than running it now, so repeated calls before it runs
        // coalesce into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock. A setTd arriving during the pass sets a fresh bit and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tdUserNum = null;
        java.lang.String tdTitle = null;
        java.lang.String tdImage = null;
        java.lang.String tdPv = null;
        java.lang.String tdCreatedTime = null;
        java.lang.String tvParticipationJavaLangStringTdUserNum = null;
        java.lang.String tvReadJavaLangStringTdPv = null;
        // mTd is read once, so a concurrent setTd cannot swap the bean between the reads below.
        com.fennedex.android.common.api.bean.post.TopicDetailBean td = mTd;

        // Either bit (td changed, 0x1, or full invalidate, 0x2) recomputes every derived value;
        // there are no per-field bits.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every read stays null. Title and date are then set to null, the
                // cover gets a null image, and the counts are formatted with a null argument.
                if (td != null) {
                    // read td.userNum
                    tdUserNum = td.getUserNum();
                    // read td.title
                    tdTitle = td.getTitle();
                    // read td.image
                    tdImage = td.getImage();
                    // read td.pv
                    tdPv = td.getPv();
                    // read td.createdTime
                    tdCreatedTime = td.getCreatedTime();
                }

                // read java.lang.String.format(tvRead.getResources().getString(R.string.activity_topic_tv_read), td.pv)
                tvReadJavaLangStringTdPv = java.lang.String.format(tvRead.getResources().getString(R.string.activity_topic_tv_read), tdPv);
                // read java.lang.String.format(tvParticipation.getResources().getString(R.string.activity_topic_tv_participation), td.userNum)
                tvParticipationJavaLangStringTdUserNum = java.lang.String.format(tvParticipation.getResources().getString(R.string.activity_topic_tv_participation), tdUserNum);
        }
        // Same mask as above, so with flags 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // Cover loading is delegated to the common module's loadImage adapter, which gets the
            // bean's image string.
            com.fennedex.android.common.adapter.CommonBindingAdapters.loadImage(this.ivCover, tdImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, tdCreatedTime);
            // Gets the participation text formatted from its string resource with td.userNum as
            // the argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParticipation, tvParticipationJavaLangStringTdUserNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRead, tvReadJavaLangStringTdPv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tdTitle);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId,
        @Nullable java.lang.Object object,
        int fieldId) {
        // No observable fields are tracked, so field changes are never handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll. Bit 0 tracks td and bit 1 a full
     * invalidation.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): td
        flag 1 (0x2L): null
    flag mapping end*/
}
