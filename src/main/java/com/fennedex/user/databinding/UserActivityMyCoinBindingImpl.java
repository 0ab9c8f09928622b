/*
 * Maps the views of the my-coin screen into the fields of UserActivityMyCoinBinding and keeps the
 * included common title binding up to date; no data is bound here. mDirtyFlags holds only a
 * full-refresh bit (0x2) and a title-change bit (0x1). executeBindings clears the flags and passes
 * control to the title binding, so the list, refresh layout and coin text are filled by other
 * code.
 */
package com.fennedex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennedex.android.common.R;
import com.fennedex.user.BR;

public class UserActivityMyCoinBindingImpl extends UserActivityMyCoinBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The common_title layout fills slot 1 under the root LinearLayout at slot 0; 6 is the slot
    // count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {R.layout.common_title});
    // Views found by id go to slots 2 to 5, in the order rlCoinNum, tvCoinNum, smartRefreshLayout
    // and rlMineIntegral.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fennedex.user.R.id.rl_coin_num, 2);
    sViewsWithIds.put(com.fennedex.user.R.id.tv_coin_num, 3);
    sViewsWithIds.put(com.fennedex.user.R.id.smart_refresh_layout, 4);
    sViewsWithIds.put(com.fennedex.user.R.id.rl_mine_integral, 5);
  }

  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public UserActivityMyCoinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private UserActivityMyCoinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order: rlMineIntegral is slot
    // 5 but is passed before smartRefreshLayout from slot 4.
    super(bindingComponent, root, 1
        , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes last so that the title binding it invalidates is already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the title binding alone still counts as pending here.
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(com.fennedex.android.common.databinding.CommonTitleBinding IncludeTitle, int fieldId) {
    // A change reported as BR._all on the title binding sets bit 0x1; other property ids return
    // false.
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
    // There are no data expressions, so the flags are only reset before the title binding runs.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitle);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing a value.
        return true;
  }
}
