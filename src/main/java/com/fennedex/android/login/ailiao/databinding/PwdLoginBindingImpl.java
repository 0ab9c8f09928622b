/*
 * Concrete binding for activity_login_mobile_passwd with no layout variables, so its work is
 * mapping views and keeping the included title binding in step. The constructor maps the inflated
 * tree into six slots, links the title as a contained binding, tags the root and calls
 * invalidateAll. Dirty state is a long in which 0x1 marks a whole-object change of the title and
 * 0x2 marks a full refresh. executeBindings clears it and runs the title binding, and the other
 * overrides forward to the title the same way.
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
import com.fennedex.android.login.ailiao.BR;

public class PwdLoginBindingImpl extends PwdLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root LinearLayout, 1 is the common_title include inside it, and 2 to 5
    // are the views with the ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {com.fennedex.android.common.R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.edit_pwd, 3);
    sViewsWithIds.put(R.id.tv_login, 4);
    sViewsWithIds.put(R.id.tv_verification_login, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Holds all bits set until invalidateAll in the constructor narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public PwdLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PwdLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, id 0, which onFieldChange maps to includeTitle. The casts rely on the
    // slot order set in the static tables.
    super(bindingComponent, root, 1
        , (ClearableEditTextWithIcon) bindings[3]
        , (CommonTitleBinding) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
    // Makes a rebind requested by the title go through this binding.
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so bind() on the same view can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier flags rather than adding to them.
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
    // Pending work in the nested title counts as pending here.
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
            // Slot 0 is the only one in use. Other ids return false.
            return onChangeIncludeTitle((CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(CommonTitleBinding IncludeTitle, int fieldId) {
    // Only a whole-object change sets bit 0x1. A single-property change returns false.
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
        // Flags are cleared without being read, since no view here takes a bound value.
        mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitle);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any id and stores nothing, since the layout has no variables.
      return variableSet;
  }

  /* flag mapping
      flag 0 (0x1L): includeTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
