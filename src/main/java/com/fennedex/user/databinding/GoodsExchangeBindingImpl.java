/*
 * Connects two text fields to the account and real-name fields of a WithdrawViewModel in both
 * directions. Model-to-view updates run through dirty bits. setViewModel, change reports from the
 * two observable fields or the title binding, and invalidateAll each set a bit and request a
 * rebind. executeBindings then reads and clears the bits and updates only the fields they cover.
 * View-to-model updates run through the two inverse listeners, which the text watchers installed
 * on a full refresh call on each edit; both paths read the shared mViewModel.
 */
package com.fennedex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennedex.android.common.R;
import com.fennedex.user.BR;

/**
 * Keeps editAccount and editRealName two-way bound to viewModel.outAccount and viewModel.realName,
 * and drives the included common_title binding.
 */
public class GoodsExchangeBindingImpl extends GoodsExchangeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the root at 0, the two text fields at 1 and 2, the common_title include at 3
    // and the id-mapped views at 4 to 7. The text fields are absent from the id map, so
    // mapBindings locates them by their binding tags.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {3},
        new int[] {R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fennedex.user.R.id.img_picture, 4);
    sViewsWithIds.put(com.fennedex.user.R.id.tv_name, 5);
    sViewsWithIds.put(com.fennedex.user.R.id.tv_integral_num, 6);
    sViewsWithIds.put(com.fennedex.user.R.id.tv_OK, 7);
  }

  // Writes the text typed into editAccount back to viewModel.outAccount
  private InverseBindingListener editAccountandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.outAccount.get()
      //         is viewModel.outAccount.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAccount);
      // localize variables for thread safety
      // viewModel.outAccount
      androidx.databinding.ObservableField<java.lang.String> viewModelOutAccount = null;
      // viewModel
      com.fennedex.user.mvvm.viewmodel.WithdrawViewModel viewModel = mViewModel;

      // If no view model is set or its field is null, the typed text is not stored anywhere.
      if ((viewModel) != (null)) {
        viewModelOutAccount = viewModel.outAccount;
        if ((viewModelOutAccount) != (null)) {
          viewModelOutAccount.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  // Writes the text typed into editRealName back to viewModel.realName
  private InverseBindingListener editRealNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.realName.get()
      //         is viewModel.realName.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editRealName);
      // localize variables for thread safety
      // viewModel.realName
      androidx.databinding.ObservableField<java.lang.String> viewModelRealName = null;
      // viewModel
      com.fennedex.user.mvvm.viewmodel.WithdrawViewModel viewModel = mViewModel;

      if ((viewModel) != (null)) {
        viewModelRealName = viewModel.realName;
        if ((viewModelRealName) != (null)) {
          viewModelRealName.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Dirty bits: 0x1 outAccount changed, 0x2 realName changed, 0x4 the title binding changed, 0x8
   * the view model was replaced, 0x10 a full refresh.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public GoodsExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private GoodsExchangeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Observable slot 0 is outAccount, 1 is realName and 2 is includeTitle.
    super(bindingComponent, root, 3
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the binding tags the text fields carried for mapBindings.
    this.editAccount.setTag(null);
    this.editRealName.setTag(null);
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a full refresh so the first rebind reads both fields and installs the text
    // watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any pending partial bits, which is harmless because
        // 0x10 already selects every branch in executeBindings.
        mDirtyFlags = 0x10L;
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
    // Only the viewModel variable is known; any other id leaves state unchanged and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennedex.user.mvvm.viewmodel.WithdrawViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setViewModel(@Nullable com.fennedex.user.mvvm.viewmodel.WithdrawViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 makes the next rebind read both fields again from the new view model and move the
      // registrations to its fields.
      mDirtyFlags |= 0x8L;
    }
    // Tells observers of this binding that its viewModel property changed, before the rebind is
    // requested.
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
        return onChangeViewModelOutAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelRealName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeIncludeTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOutAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelOutAccount, int fieldId) {
    // ObservableField.set reports BR._all, so each set of outAccount lands here; returning true
    // lets the base class schedule the rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRealName(androidx.databinding.ObservableField<java.lang.String> ViewModelRealName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeTitle(com.fennedex.android.common.databinding.CommonTitleBinding IncludeTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock means a change that arrives while views are
    // being updated sets fresh bits and is handled by another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennedex.user.mvvm.viewmodel.WithdrawViewModel viewModel = mViewModel;
    java.lang.String viewModelOutAccountGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelOutAccount = null;
    java.lang.String viewModelRealNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelRealName = null;

    // 0x1b covers outAccount, realName, viewModel or full refresh; 0x19 drops realName and 0x1a
    // drops outAccount. For example, an edit to realName alone gives 0x2: the outer test passes,
    // 0x19 fails and 0x1a passes, so only editRealName is refreshed.
    if ((dirtyFlags & 0x1bL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.outAccount
            viewModelOutAccount = viewModel.outAccount;
          }
          // Moves observable slot 0 to the current outAccount field; passing null when there is no
          // view model removes the watch.
          updateRegistration(0, viewModelOutAccount);


          if (viewModelOutAccount != null) {
            // read viewModel.outAccount.get()
            viewModelOutAccountGet = viewModelOutAccount.get();
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.realName
            viewModelRealName = viewModel.realName;
          }
          updateRegistration(1, viewModelRealName);


          if (viewModelRealName != null) {
            // read viewModel.realName.get()
            viewModelRealNameGet = viewModelRealName.get();
          }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so the
      // echo of a value the inverse listener just wrote does not reset the cursor.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAccount, viewModelOutAccountGet);
    }
    // Watchers are installed only on a full refresh (0x10), not on ordinary field or view-model
    // changes.
    if ((dirtyFlags & 0x10L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAccountandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editRealName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editRealNameandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editRealName, viewModelRealNameGet);
    }
    // Runs the title binding's pending work after this binding's own view updates.
    executeBindingsOn(includeTitle);
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel.outAccount
      flag 1 (0x2L): viewModel.realName
      flag 2 (0x4L): includeTitle
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
