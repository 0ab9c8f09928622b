/*
 * Copies a TopicCard onto a topic item. setTopic stores the record and sets dirty bit 0x1, and
 * executeBindings loads its image URL into the cover view and puts its description into the text
 * view. Bit 0x2 is the full redraw set during construction, and either bit makes a pass read both
 * fields.
 */
package com.fennedex.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.discover.BR;

public class DiscoverExploreItemTopicItemCardViewBindingImpl extends DiscoverExploreItemTopicItemCardViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DiscoverExploreItemTopicItemCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the cover image at 1 and the description at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiscoverExploreItemTopicItemCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.fennedex.common.views.CommonCustomTextView) bindings[2]
            );
        this.ivCoverBg.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTopicBannerDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1 bit, yet 0x2 alone still passes the 0x3 mask,
                // so the topic is read.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the topic id is handled; a non-null value of another type under that id throws at
        // the cast.
        if (BR.topic == variableId) {
            setTopic((com.fennedex.discover.explore.bean.TopicCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable com.fennedex.discover.explore.bean.TopicCard Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            // Set under the lock before requesting a rebind so the pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topic);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together; a setTopic during the pass sets a new bit and brings
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennedex.discover.explore.bean.TopicCard topic = mTopic;
        java.lang.String topicDescription = null;
        java.lang.String topicImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null topic leaves both the URL and the description null, and both are passed
                // on as null.
                if (topic != null) {
                    // read topic.description
                    topicDescription = topic.getDescription();
                    // read topic.imgUrl
                    topicImgUrl = topic.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL goes to the shared loader instead of setText.
            com.fennedex.common.adapter.CommonBindingAdapters.loadImage(this.ivCoverBg, topicImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopicBannerDescription, topicDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
    flag mapping end*/
}
