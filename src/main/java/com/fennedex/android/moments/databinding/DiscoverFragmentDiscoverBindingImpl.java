/*
 * Concrete binding for the discover fragment layout. The static block builds two tables: one
 * places the two included layouts at binding slots 1 and 2 under the root, and the other maps six
 * view ids to slots 3 through 8. The constructor maps the nine slots, hands them to the parent in
 * its parameter order and registers both child bindings as contained. The layout has no variables
 * of its own, so its work is passing invalidation, the lifecycle owner and pending-binding checks
 * down to the two children. mDirtyFlags bits 0x1 and 0x2 record changes reported by the children,
 * and 0x4 means invalidate all.
 */
package com.fennedex.android.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennedex.android.moments.BR;

public class DiscoverFragmentDiscoverBindingImpl extends DiscoverFragmentDiscoverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots in total: the root at 0, two includes at 1 and 2, and six id-only views at 3 to
    // 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The includes hang under slot 0, the root. The three arrays line up by position, so
    // common_layout_send_break_ice fills slot 1 and common_layout_chat_up_bottom_tips fills slot
    // 2.
    sIncludes.setIncludes(0, 
            new String[] {"common_layout_send_break_ice", "common_layout_chat_up_bottom_tips"},
            new int[] {1, 2},
            new int[] {com.fennedex.android.common.R.layout.common_layout_send_break_ice,
                com.fennedex.android.common.R.layout.common_layout_chat_up_bottom_tips});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fennedex.android.moments.R.id.constraintLayout, 3);
    sViewsWithIds.put(com.fennedex.android.moments.R.id.title_bar, 4);
    sViewsWithIds.put(com.fennedex.android.moments.R.id.bv_notification, 5);
    sViewsWithIds.put(com.fennedex.android.moments.R.id.publish_progress, 6);
    sViewsWithIds.put(com.fennedex.android.moments.R.id.vp_home_content, 7);
    sViewsWithIds.put(com.fennedex.android.moments.R.id.iv_push, 8);
  }

  private long mDirtyFlags = -1L;

  public DiscoverFragmentDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DiscoverFragmentDiscoverBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are observed, the two included bindings, matching cases 0 and 1 in
    // onFieldChange. Arguments follow the parent constructor's order, not slot order, which is why
    // slot 5, the badge, comes first.
    super(bindingComponent, root, 2
        , (com.fennedex.android.common.ui.BadgeView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding) bindings[2]
        , (com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) bindings[1]
        , (com.fennedex.android.common.views.PublishProgressView) bindings[6]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
    // The root view's binding tag is cleared here. The views in slots 3 to 8 are found through the
    // id table instead.
    this.clContentView.setTag(null);
    // Registering each child ties it to this binding so it is rebound as part of the parent's
    // pass.
    setContainedBinding(this.layoutChatUpTips);
    setContainedBinding(this.layoutSendBreakIce);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the invalidate-all bit, then invalidates each child too, so the whole tree is
      // refreshed and not just this level.
      mDirtyFlags = 0x4L;
    }
    layoutSendBreakIce.invalidateAll();
    layoutChatUpTips.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in either child counts as pending here, so callers checking
    // hasPendingBindings also see the included layouts.
    if (layoutSendBreakIce.hasPendingBindings()) {
      return true;
    }
    if (layoutChatUpTips.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down lets LiveData expressions inside the included layouts observe the
    // same lifecycle as this binding.
    layoutSendBreakIce.setLifecycleOwner(lifecycleOwner);
    layoutChatUpTips.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Case numbers are the local field ids of the included bindings: 0 is send-break-ice and 1
        // is chat-up tips.
        return onChangeLayoutSendBreakIce((com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) object, fieldId);
      case 1 :
        return onChangeLayoutChatUpTips((com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSendBreakIce(com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding LayoutSendBreakIce, int fieldId) {
    // Only a whole-binding change (BR._all) sets the dirty bit and returns true. Any other field
    // id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutChatUpTips(com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding LayoutChatUpTips, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being read because no expression in this layout depends on
      // them. The rest of the pass runs each child's pending bindings in turn.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutSendBreakIce);
    executeBindingsOn(layoutChatUpTips);
  }
  /**
       * flag mapping
       *   flag 0 (0x1L): layoutSendBreakIce
       *   flag 1 (0x2L): layoutChatUpTips
       * flag mapping end*/
}
