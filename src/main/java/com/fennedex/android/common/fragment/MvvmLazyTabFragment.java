/*
 * Abstract base that joins MvvmLazyFragment with the TabViewHelper.ITabView contract and adds no
 * members, so subclasses must meet both.
 */
package com.fennedex.android.common.fragment;

import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.utils.TabViewHelper;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;

public abstract class MvvmLazyTabFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends MvvmLazyFragment<V, VM> implements TabViewHelper.ITabView {
}
