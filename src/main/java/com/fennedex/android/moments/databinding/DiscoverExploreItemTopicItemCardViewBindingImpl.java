/*
 * Concrete binding for the topic banner card. The constructor maps three views (root
 * ConstraintLayout, cover image and description text), clears their tags and marks everything
 * dirty. setTopic, or setVariable with BR.topic, stores the card, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then takes and clears the flags under the lock, reads the image URL
 * and description from the topic, and pushes them into the image loader and the text adapter. The
 * setter side and the binding pass share mDirtyFlags, which is guarded by synchronizing on this.
 */
package com.fennedex.android.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.moments.BR;

/**
 * <p>话题Banner</p>
 */
public class DiscoverExploreItemTopicItemCardViewBindingImpl extends DiscoverExploreItemTopicItemCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1 so that every bit is set before the constructor runs invalidateAll, which narrows
   * it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public DiscoverExploreItemTopicItemCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three bound views: index 0 is the root, 1 is the cover image and 2 is the description. There
    // are no includes and no id-only views, so both lookup tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DiscoverExploreItemTopicItemCardViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (com.fennedex.android.common.views.CommonCustomTextView) bindings[2]
      );
    // Tags are cleared after mapping so these views no longer carry the markers used to find them.
    this.ivCoverBg.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTopicBannerDescription.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit. It falls inside the 0x3 mask in executeBindings, so a full
      // refresh rebinds both views even if no topic was ever set.
      mDirtyFlags = 2L;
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
    // Only the topic variable is recognised. Any other id leaves the binding unchanged and returns
    // false.
    if (BR.topic == variableId) {
      setTopic((com.fennedex.android.moments.explore.bean.TopicCard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTopic(@Nullable com.fennedex.android.moments.explore.bean.TopicCard Topic) {
    this.mTopic = Topic;
    synchronized(this) {
      // The topic bit is marked before the rebind is requested so the pending pass sees the
      // change. For example, flags of 0 become 0x1, and 0x1 & 0x3 is non-zero.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.topic);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and zeroed in one locked step. A setTopic that arrives during this pass
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String TopicDescription = null;
    java.lang.String TopicImgUrl = null;
    com.fennedex.android.moments.explore.bean.TopicCard topic = mTopic;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null topic both strings stay null, so the image loader and the text adapter are
      // called with null.
      if (topic != null) {
        // read topic.description
        TopicDescription = topic.getDescription();
        // read topic.imgUrl
        TopicImgUrl = topic.getImgUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.fennedex.android.common.adapter.CommonBindingAdapters.loadImage(this.ivCoverBg, TopicImgUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopicBannerDescription, TopicDescription);
    }
  }

  /**
       * flag mapping
       *   flag 0 (0x1L): topic
       *   flag 1 (0x2L): null
       * flag mapping end*/
}
