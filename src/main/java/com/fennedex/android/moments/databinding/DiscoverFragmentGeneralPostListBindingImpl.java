/*
 * Concrete binding for the post list layout, with no includes, no variables and no observed
 * fields. mapBindings fills three slots, the constructor stores them, and a rebind only resets the
 * dirty flags.
 */
package com.fennedex.android.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.moments.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public class DiscoverFragmentGeneralPostListBindingImpl extends DiscoverFragmentGeneralPostListBinding 
{
	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
	sIncludes = null;
	sViewsWithIds = new SparseIntArray();
	// The id-mapped views take slots 1 and 2 after the root at 0, so mapBindings is asked for
	// three slots.
	sViewsWithIds.put(R.id.refreshLayout, 1);
	sViewsWithIds.put(R.id.rv_post_list, 2);
	}

	@NonNull
	private final RelativeLayout mboundView0;

		private long mDirtyFlags = -1L;

		public DiscoverFragmentGeneralPostListBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
		}

		private DiscoverFragmentGeneralPostListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields, so onFieldChange never receives an id to handle.
		super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[2]);

		// The root has no public field; it is kept here only to clear its tag.
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
		}

		@Override
		public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag bit in use. executeBindings clears it and has no views to
				// update.
				mDirtyFlags = 0x1L;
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
		@SuppressWarnings("unchecked")
		public boolean setVariable(int variableId, Object variable) {
			boolean variableSet = true;
			return variableSet;
		}


		@Override
		protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
		// The switch has no cases, so every change id falls through to false.
		switch (localFieldID) {
		}
		return false;
		}

		@Override
		protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
		}
	}
