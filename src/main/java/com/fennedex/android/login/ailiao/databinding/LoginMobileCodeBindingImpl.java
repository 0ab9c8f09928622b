/*
 * Concrete binding for activity_login_mobile_code. The public constructor walks the inflated tree
 * once with mapBindings, filling an eight-slot array whose indices come from the static tables,
 * then hands those slots to the parent's fields. The layout has no variables, so the only dirty
 * state is a long of flags: 0x1 marks a whole-object change in the included title binding and 0x2
 * marks a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also forward to includeTitle, which keeps the nested title in step with this binding.
 */
package com.fennedex.android.login.ailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennedex.android.login.ailiao.R;
import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.common.ui.widget.ClearableEditTextWithIcon;
import com.fennedex.android.common.ui.widget.LimitRetryTextView;
import com.fennedex.android.login.ailiao.BR;

public class LoginMobileCodeBindingImpl extends LoginMobileCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: index 0 is the root LinearLayout, index 1 is the common_title include inside
    // it, and indices 2 to 7 are the id-mapped views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {com.fennedex.android.common.R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_phone, 3);
    sViewsWithIds.put(R.id.edit_code, 4);
    sViewsWithIds.put(R.id.tv_seed, 5);
    sViewsWithIds.put(R.id.tv_login, 6);
    sViewsWithIds.put(R.id.tv_repossess, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Holds all bits set until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LoginMobileCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LoginMobileCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 gives the base one observable slot, id 0, which onFieldChange maps to includeTitle.
    // Each cast relies on the slot order fixed in the static tables.
    super(bindingComponent, root, 1
        , (ClearableEditTextWithIcon) bindings[4]
        , (CommonTitleBinding) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (LimitRetryTextView) bindings[5]
        , (TextView) bindings[2]
        );
    // Links the title binding to this one, so a rebind the title requests is routed up through
    // this binding.
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag left on the root LinearLayout. setRootTag then stores this binding on the
    // root view, so bind() on that view can find it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, and it replaces any earlier flags instead of adding to
        // them.
        mDirtyFlags = 0x2L;
    }
    // The nested title is invalidated too, so its own pass runs when this one executes.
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
    // Pending work in the title counts as pending here too. Without this, a caller checking this
    // method would skip the nested layout.
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included title observes the same lifecycle.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the only observed slot. Any other id returns false and changes no flag.
            return onChangeIncludeTitle((CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(CommonTitleBinding IncludeTitle, int fieldId) {
    // Only a whole-object change (BR._all) marks the title dirty. A change to a single property of
    // it returns false.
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
        // Clears the flags without reading them, since no view here takes a bound value. The pass
        // only drives the title binding.
        mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitle);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing, because the layout declares no variables.
    return true;
  }

  /* flag mapping
      flag 0 (0x1L): includeTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
