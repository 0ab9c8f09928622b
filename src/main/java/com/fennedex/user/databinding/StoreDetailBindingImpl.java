/*
 * Maps the views of the store detail screen into the fields of StoreDetailBinding and keeps the
 * included common title binding in step, holding no data of its own. mDirtyFlags records only a
 * full refresh (0x2) or a title change (0x1). executeBindings clears the flags and forwards to the
 * title binding, so the view contents are left to the calling code.
 */
package com.fennedex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennedex.android.common.R;
import com.fennedex.user.BR;

public class StoreDetailBindingImpl extends StoreDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The common_title layout fills slot 1 under the root at slot 0. Slots 2 to 6 are views found
    // by id, and 7 is the array size.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fennedex.user.R.id.img_picture, 2);
    sViewsWithIds.put(com.fennedex.user.R.id.tv_name, 3);
    sViewsWithIds.put(com.fennedex.user.R.id.tv_integral_num, 4);
    sViewsWithIds.put(com.fennedex.user.R.id.tv_record, 5);
    sViewsWithIds.put(com.fennedex.user.R.id.tv_OK, 6);
  }

  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  public StoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private StoreDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order: for example, tvName is
    // slot 3 but is passed after tvIntegralNum from slot 4. One local field, id 0, belongs to
    // includeTitle.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (RelativeLayout) bindings[0];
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
    // No view here takes data, so the flags are only cleared; the title binding still runs its
    // pending work below.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitle);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
  }
}
