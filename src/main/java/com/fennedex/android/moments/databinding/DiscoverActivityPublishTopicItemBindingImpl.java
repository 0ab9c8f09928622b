/*
 * Concrete topic-item binding whose root TextView is also tvTopic, so mapBindings needs only one
 * slot and no id table. setTopic sets dirty bit 0x1 and requests a rebind. executeBindings reads
 * the topic's title and writes it into the TextView whenever the topic bit or the
 * full-invalidation bit 0x2 is set. mDirtyFlags starts with every bit set, so the first execution
 * always writes the title.
 */
package com.fennedex.android.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiscoverActivityPublishTopicItemBindingImpl extends DiscoverActivityPublishTopicItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DiscoverActivityPublishTopicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DiscoverActivityPublishTopicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clearing the tag on the root TextView and then calling setRootTag associates that view
        // with this binding.
        this.tvTopic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the topic variable id is accepted; any other id returns false without storing
        // anything.
        if (com.fennedex.android.moments.BR.topic == variableId) {
            setTopic((com.fennedex.android.common.api.bean.post.TopicDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable com.fennedex.android.common.api.bean.post.TopicDetailBean Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of the topic property, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(com.fennedex.android.moments.BR.topic);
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
            // Flags are copied and cleared under the lock. A setTopic arriving during execution
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennedex.android.common.api.bean.post.TopicDetailBean topic = mTopic;
        java.lang.String topicTitle = null;

        // Example: after setTopic, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the title is
        // read. A null topic skips the read and leaves topicTitle null, and that null is then
        // written to tvTopic.
        if ((dirtyFlags & 0x3L) != 0) {



                if (topic != null) {
                    // read topic.title
                    topicTitle = topic.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, topicTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
    flag mapping end*/
}
