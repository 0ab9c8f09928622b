/*
 * Concrete binding for activity_login_mobile_input that copies the mobile string into editMobile.
 * The constructor maps the inflated tree into six slots, clears the tags on the views it manages
 * and calls invalidateAll. setMobile, or setVariable with BR.mobile, sets flag 0x2 and requests a
 * rebind. When the pass runs, executeBindings snapshots and clears the flags under the lock,
 * writes the text if bit 0x2 or the full-refresh bit 0x4 is set, then runs the included title
 * binding. Flag 0x1 tracks whole-object changes of that title.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fennedex.android.login.ailiao.R;
import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.common.ui.widget.ClearableEditTextWithIcon;
import com.fennedex.android.login.ailiao.BR;

public class LoginMobileInputBindingImpl extends LoginMobileInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root LinearLayout, 1 is editMobile, 2 is the common_title include, and 3
    // to 5 are the id-mapped TextViews.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {2},
        new int[] {com.fennedex.android.common.R.layout.common_title});
    // editMobile has no entry here. It fills slot 1 from the layout's binding tags, which the
    // constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_phone, 4);
    sViewsWithIds.put(R.id.tv_next, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Holds all bits set until the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public LoginMobileInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LoginMobileInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ClearableEditTextWithIcon) bindings[1]
        , (CommonTitleBinding) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Clears the marker tag on the bound input once mapping is done.
    this.editMobile.setTag(null);
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit, and with 0x2 it forms the 0x6 mask that executeBindings
        // tests. So after invalidateAll the text is rewritten even if setMobile was never called.
        mDirtyFlags = 0x4L;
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
    // Pending work in the nested title also counts.
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.mobile is accepted, and a value that is not a String throws ClassCastException at
    // the cast. Any other id is left untouched and returns false.
    if (BR.mobile == variableId) {
      setMobile((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMobile(@Nullable String Mobile) {
    // The value is stored before the dirty bit is set, so the pass that clears that bit reads this
    // value.
    this.mMobile = Mobile;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding that mobile changed, then schedules executeBindings.
    // Calls made before that pass only OR the same bit, so the pass writes just the latest value.
    notifyPropertyChanged(BR.mobile);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included title on the same lifecycle.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the included title. Other ids return false.
            return onChangeIncludeTitle((CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(CommonTitleBinding IncludeTitle, int fieldId) {
    // Only BR._all marks the title dirty. Single-property changes return false.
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
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear happen under the lock, so a setMobile arriving during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String mobile = mMobile;
    // Example: after setMobile alone, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the text is
    // set. After a title change alone, it is 0x1 and the text is skipped. A null mobile goes to
    // the adapter as is.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.editMobile, mobile);
    }
    // The title runs after this layout's own views, whichever flags were set.
    executeBindingsOn(includeTitle);
  }
  /* flag mapping
      flag 0 (0x1L): includeTitle
      flag 1 (0x2L): mobile
    flag mapping end*/
}
