/*
 * Concrete binding for the agreement dialog that copies the three string properties into their
 * views. Each setter stores its value, ORs in its own dirty bit, notifies observers and requests a
 * rebind. setVariable routes a variable id to the matching setter. executeBindings takes a
 * snapshot of the bits under the lock and clears them. It then updates only the views whose own
 * bit, or the full-rebind bit 0x8, is set.
 */
package com.fennedex.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.BR;
import com.fennedex.android.common.R;

public class CommonAgreementDialogBindingImpl extends CommonAgreementDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only content is found by id, and it goes to slot 4. Slots 1 to 3 hold the title TextView and
    // the two buttons taken in the constructor below.
    sViewsWithIds.put(R.id.content, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public CommonAgreementDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root 0, title 1, agree 2, disagree 3, content 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CommonAgreementDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[3]
        );
    this.agree.setTag(null);
    this.disagree.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit. It matches every mask in executeBindings, so the next pass
        // sets all three texts.
        mDirtyFlags = 0x8L;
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
    if (BR.agreeButtonText == variableId) {
      setAgreeButtonText((String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.disagreeButtonText == variableId) {
      setDisagreeButtonText((String) variable);
    }
    else {
      // An id not handled here returns false, telling the caller this binding has no such
      // variable.
      variableSet = false;
    }
      return variableSet;
  }

  public void setAgreeButtonText(@Nullable String AgreeButtonText) {
    this.mAgreeButtonText = AgreeButtonText;
    synchronized(this) {
      // Bit 0x1 is the agree label. The bit is ORed in, so several setter calls before one rebind
      // add up rather than replace each other.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.agreeButtonText);
    super.requestRebind();
  }
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  public void setDisagreeButtonText(@Nullable String DisagreeButtonText) {
    this.mDisagreeButtonText = DisagreeButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.disagreeButtonText);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset inside the lock. A setter that runs while the views are
    // updating then sets a fresh bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String agreeButtonText = mAgreeButtonText;
    java.lang.String title = mTitle;
    java.lang.String disagreeButtonText = mDisagreeButtonText;
    // 0x9 combines the agree label bit (0x1) and the full-rebind bit (0x8). Example: after only
    // setTitle the flags are 0x2. This check and the disagree check fail, and only the title view
    // is updated.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agree, agreeButtonText);
    }
    // 0xc combines the disagree label bit (0x4) and the full-rebind bit (0x8).
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disagree, disagreeButtonText);
    }
    // 0xa combines the title bit (0x2) and the full-rebind bit (0x8). The title goes to the
    // TextView in slot 1, not to content.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): agreeButtonText
      flag 1 (0x2L): title
      flag 2 (0x4L): disagreeButtonText
      flag 3 (0x8L): null
    flag mapping end*/
}
