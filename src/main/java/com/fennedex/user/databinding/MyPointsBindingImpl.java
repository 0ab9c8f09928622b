/*
 * Shows two text values from the view model, pointValue in tvPointValue and money in tvMoney, and
 * keeps them current. setViewModel and changes to either ObservableField set bits in mDirtyFlags
 * and request a rebind. executeBindings then reads only the fields whose bits are set,
 * re-registers the listeners on them and writes the text. The included title binding is linked as
 * contained, and invalidation, pending checks, the lifecycle owner and each binding pass are
 * forwarded to it.
 */
package com.fennedex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennedex.android.common.R;
import com.fennedex.user.BR;

/**
 * Shows viewModel.pointValue and viewModel.money and drives the included common_title binding.
 */
public class MyPointsBindingImpl extends MyPointsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are six slots: 0 is the root, 1 tvPointValue, 2 tvMoney, 3 the included title, 4
    // llCashOut and 5 exchangeBtn. Slots 1 and 2 are found by binding tag, and slots 4 and 5 by
    // id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {3},
        new int[] {R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fennedex.user.R.id.ll_cash_out, 4);
    sViewsWithIds.put(com.fennedex.user.R.id.exchange_btn, 5);
  }

  /**
   * Dirty bits: 0x1 pointValue changed, 0x2 money changed, 0x4 the title binding changed, 0x8 the
   * view model was replaced, 0x10 a full refresh.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MyPointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MyPointsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Observable slot 0 is pointValue, 1 is money and 2 is includeTitle.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[5]
        , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the views found by binding tag, the root and the two bound texts, have their tags
    // cleared.
    this.tvMoney.setTag(null);
    this.tvPointValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits rather than or-ing them. 0x10 alone falls in both read masks in
        // executeBindings, so the next pass reloads both texts.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.fennedex.user.mvvm.viewmodel.MyPointsViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  /**
   * Null is accepted; the next pass then drops both field listeners and sets both texts to null.
   */
  public void setViewModel(@Nullable com.fennedex.user.mvvm.viewmodel.MyPointsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Listeners on this binding hear of the new view model before the views are rebound.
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
        return onChangeViewModelPointValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeIncludeTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPointValue(androidx.databinding.ObservableField<java.lang.String> ViewModelPointValue, int fieldId) {
    // Any whole-field change marks bit 0x1 and returns true. Other field ids return false, so no
    // rebind is requested.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelMoney, int fieldId) {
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
    synchronized(this) {
      // Flags are copied and zeroed under the lock, so a change that arrives during this pass sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennedex.user.mvvm.viewmodel.MyPointsViewModel viewModel = mViewModel;
    java.lang.String viewModelPointValueGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPointValue = null;
    java.lang.String viewModelMoneyGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMoney = null;

    // 0x1b covers pointValue, money, view model and refresh, so a title-only change (0x4) skips
    // both reads.
    if ((dirtyFlags & 0x1bL) != 0) {


      // 0x19 is pointValue, view model or refresh, and 0x1a in the next block is money, view model
      // or refresh. For example, if only money changed, dirty is 0x2. Then 0x2 & 0x19 is 0, so
      // this block is skipped, while 0x2 & 0x1a is 2, so only tvMoney is rewritten below.
      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.pointValue
            viewModelPointValue = viewModel.pointValue;
          }
          // Moves the slot 0 listener onto the current field, or removes it when the view model or
          // its field is null, so edits to a replaced field stop marking this binding.
          updateRegistration(0, viewModelPointValue);


          if (viewModelPointValue != null) {
            // read viewModel.pointValue.get()
            viewModelPointValueGet = viewModelPointValue.get();
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.money
            viewModelMoney = viewModel.money;
          }
          updateRegistration(1, viewModelMoney);


          if (viewModelMoney != null) {
            // read viewModel.money.get()
            viewModelMoneyGet = viewModelMoney.get();
          }
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, viewModelMoneyGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointValue, viewModelPointValueGet);
    }
    // The title's pending bindings run last, whatever bits were set here.
    executeBindingsOn(includeTitle);
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel.pointValue
      flag 1 (0x2L): viewModel.money
      flag 2 (0x4L): includeTitle
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
