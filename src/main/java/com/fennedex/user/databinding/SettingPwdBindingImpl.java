/*
 * Binds a SettingPwdViewModel to the password screen in both directions. executeBindings copies
 * viewModel.loginPass into editPwd, and editPwdandroidTextAttrChanged writes typed text back into
 * loginPass. Every change is recorded as a bit in mDirtyFlags under a lock: setViewModel,
 * invalidateAll and onFieldChange set bits, and executeBindings takes and clears them, then
 * updates only what those bits select. The included common title binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this one.
 */
package com.fennedex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennedex.android.common.R;
import com.fennedex.user.BR;

public class SettingPwdBindingImpl extends SettingPwdBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 2 of the bindings array holds the common_title layout included under the root at slot
    // 0, and 6 matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {2},
        new int[] {R.layout.common_title});
    // Views found by id fill slots 3 to 5. editPwd (slot 1) is not listed here; it is the one
    // bound view besides the root, and the constructor clears its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fennedex.user.R.id.tv_title, 3);
    sViewsWithIds.put(com.fennedex.user.R.id.tv_phone, 4);
    sViewsWithIds.put(com.fennedex.user.R.id.tv_login, 5);
  }

  // Writes the text typed into editPwd back to viewModel.loginPass
  private InverseBindingListener editPwdandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.loginPass.get()
      //         is viewModel.loginPass.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPwd);
      // localize variables for thread safety
      // viewModel.loginPass
      androidx.databinding.ObservableField<java.lang.String> viewModelLoginPass = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.fennedex.user.mvvm.viewmodel.SettingPwdViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      // With no view model, or a model whose loginPass is null, the typed text is dropped and
      // nothing else stores it.
      if (viewModelJavaLangObjectNull) {


        // viewModel.loginPass != null
        boolean viewModelLoginPassJavaLangObjectNull = false;

        viewModelLoginPass = viewModel.loginPass;

        viewModelLoginPassJavaLangObjectNull = (viewModelLoginPass) != (null);
        if (viewModelLoginPassJavaLangObjectNull) {




          viewModelLoginPass.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Bit meanings are 0x1 loginPass changed, 0x2 title binding changed, 0x4 viewModel replaced and
   * 0x8 full refresh. The field starts at -1 (all bits) until the constructor's invalidateAll
   * narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public SettingPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The six slots are 0 root LinearLayout, 1 editPwd, 2 title binding, 3 tvTitle, 4 tvPhone and
    // 5 tvLogin.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SettingPwdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares two local fields, matching onFieldChange: id 0 for viewModel.loginPass and id 1 for
    // includeTitle.
    super(bindingComponent, root, 2
        , (com.fennedex.android.common.ui.widget.ClearableEditTextWithIcon) bindings[1]
        , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.editPwd.setTag(null);
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes last because it touches includeTitle and schedules executeBindings, both of which need
    // every field above to be set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x8 alone selects every binding, including the one-time
        // text watcher.
        mDirtyFlags = 0x8L;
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
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennedex.user.mvvm.viewmodel.SettingPwdViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setViewModel(@Nullable com.fennedex.user.mvvm.viewmodel.SettingPwdViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes the next pass re-read loginPass from the new model and re-register its
      // observer.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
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
        return onChangeViewModelLoginPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeIncludeTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoginPass(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginPass, int fieldId) {
    // ObservableField.set reports its change as BR._all, which marks bit 0x1. Any other property
    // id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeTitle(com.fennedex.android.common.databinding.CommonTitleBinding IncludeTitle, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under one lock means a change that arrives during the pass
      // sets fresh bits and triggers another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennedex.user.mvvm.viewmodel.SettingPwdViewModel viewModel = mViewModel;
    java.lang.String viewModelLoginPassGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelLoginPass = null;

    // 0xd is 0x1|0x4|0x8: a new text value, a new model or a full refresh. Example: setViewModel
    // alone leaves 0x4, and 0x4 & 0xd = 4, so the text is re-read; a title-only change (0x2) gives
    // 0x2 & 0xd = 0 and skips it.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.loginPass
          viewModelLoginPass = viewModel.loginPass;
        }
        // Runs even when viewModelLoginPass is null, so local field 0 always tracks the field of
        // the current model.
        updateRegistration(0, viewModelLoginPass);


        if (viewModelLoginPass != null) {
          // read viewModel.loginPass.get()
          viewModelLoginPassGet = viewModelLoginPass.get();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPwd, viewModelLoginPassGet);
    }
    // Only a full refresh attaches the watcher. The constructor's invalidateAll does this once,
    // and later model swaps keep the same watcher.
    if ((dirtyFlags & 0x8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPwdandroidTextAttrChanged);
    }
    // The title binding runs its own pending work on every pass, whatever bits were set here.
    executeBindingsOn(includeTitle);
  }
}
