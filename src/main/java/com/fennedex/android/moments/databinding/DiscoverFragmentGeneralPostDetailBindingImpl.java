/*
 * Binds the post-detail root layout and keeps three child bindings (a title bar, the post body
 * container and a bottom comment bar) rebinding together. The static tables tell mapBindings which
 * of seven slots hold included layouts and which hold views found by id. The private constructor
 * passes those slots to the superclass and registers each child. One mDirtyFlags word, guarded by
 * the object's lock, records pending work: invalidateAll and the onChange methods set bits,
 * hasPendingBindings reads them, and executeBindings clears them before driving each child.
 */
package com.fennedex.android.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.moments.BR;
import com.fennedex.android.moments.ui.LockableNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public class DiscoverFragmentGeneralPostDetailBindingImpl extends DiscoverFragmentGeneralPostDetailBinding 
{
	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
	// Slot 0 is the root and slot 1 the scroll view. The includes listed under them take slots 2,
	// 3 and 4, and the two id-mapped views take 5 and 6, giving seven slots in all.
	sIncludes = new IncludedLayouts(7);
	sIncludes.setIncludes(0, 
			new String[] 
				{"common_title", "discover_bottom_comment"},
			new int[] 
				{2, 4},
			new int[] 
				{R.layout.common_title, com.fennedex.android.moments.R.layout.discover_bottom_comment});
	sIncludes.setIncludes(1, 
			new String[] 
				{"discover_fragment_general_post_detail_container"},
			new int[] 
				{3},
			new int[] 
				{com.fennedex.android.moments.R.layout.discover_fragment_general_post_detail_container});
	sViewsWithIds = new SparseIntArray();
	sViewsWithIds.put(com.fennedex.android.moments.R.id.divider_below_title, 5);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.refreshLayout, 6);
	}


		/**
		 * Every bit starts set, so the binding reports pending work from the moment it exists. The
		 * constructor's invalidateAll then narrows the flags to 0x10.
		 */
		private long mDirtyFlags = -1L;

		public DiscoverFragmentGeneralPostDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
		}

		private DiscoverFragmentGeneralPostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 3 is the local field count, matching ids 0 to 2 in onFieldChange. Each cast must
		// match the slot the static tables assigned; for example, slot 3 is the container include
		// and slot 6 the refresh layout.
		super(bindingComponent, root, 3, (View) bindings[5], (DiscoverBottomCommentBinding) bindings[4], (DiscoverFragmentGeneralPostDetailContainerBinding) bindings[3], (CommonTitleBinding) bindings[2], (SmartRefreshLayout) bindings[6], (KPSwitchRootRelativeLayout) bindings[0], (LockableNestedScrollView) bindings[1]);
		this.setContainedBinding(this.lytPostBottomComment);
		this.setContainedBinding(this.lytPostDetailContainer);
		this.setContainedBinding(this.lytPostTitle);
		this.rlPostRoot.setTag(null);
		this.scrollView.setTag(null);
		setRootTag(root);
		invalidateAll();
		}

		@Override
		public void invalidateAll() {
		synchronized(this) {
				// 0x10 is the full-rebind bit, kept apart from the per-child bits 0x1, 0x2 and
				// 0x4.
				mDirtyFlags = 0x10L;
		}
		this.lytPostTitle.invalidateAll();
		this.lytPostDetailContainer.invalidateAll();
		this.lytPostBottomComment.invalidateAll();
			// requestRebind schedules executeBindings instead of running it here, so several
			// invalidations before the next pass end in a single rebind.
			requestRebind();
		}

		@Override
		public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
			if (lytPostTitle.hasPendingBindings()) {
			return true;
			}
			if (lytPostDetailContainer.hasPendingBindings()) {
			return true;
			}
			if (lytPostBottomComment.hasPendingBindings()) {
			return true;
			}
		return false;
		}

		@Override
		@SuppressWarnings("unchecked")
		public boolean setVariable(int variableId, Object variable) {
			boolean variableSet = true;
		    if (BR.detail == variableId) {
				setDetail((PostBean) variable);
			}
			else {
				variableSet = false;
			}
			return variableSet;
		}

		@Override
		public void setDetail(@Nullable PostBean Detail) {
			this.mDetail = Detail;
		}


		@Override
		public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
			this.lytPostTitle.setLifecycleOwner(lifecycleOwner);
			this.lytPostDetailContainer.setLifecycleOwner(lifecycleOwner);
			this.lytPostBottomComment.setLifecycleOwner(lifecycleOwner);
		}

		@Override
		protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
		// localFieldID selects the child: 0 is the bottom comment, 1 the post container and 2 the
		// title. Any other id returns false.
		switch (localFieldID) {
			case 0 :
				return onChangeLytPostBottomComment((DiscoverBottomCommentBinding) object, fieldID);
			case 1 :
				return onChangeLytPostDetailContainer((DiscoverFragmentGeneralPostDetailContainerBinding) object, fieldID);
			case 2 :
				return onChangeLytPostTitle((CommonTitleBinding) object, fieldID);
		}
		return false;
		}
		private boolean onChangeLytPostBottomComment(DiscoverBottomCommentBinding object, int fieldId) {
			// Only a whole-binding change marks the child dirty. Starting from 0, the flags become
			// 0x1 and hasPendingBindings turns true; if the title bit 0x4 is already set, they
			// become 0x5.
			if (fieldId == BR._all) {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		return false;
		}
		private boolean onChangeLytPostDetailContainer(DiscoverFragmentGeneralPostDetailContainerBinding object, int fieldId) {
			if (fieldId == BR._all) {
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		return false;
		}
		private boolean onChangeLytPostTitle(CommonTitleBinding object, int fieldId) {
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
		synchronized(this) {
			// Flags are cleared before the children run, so a change reported during their run
			// sets a bit again and is not lost.
			mDirtyFlags = 0L;
		}
		executeBindingsOn(lytPostTitle);
		executeBindingsOn(lytPostDetailContainer);
		executeBindingsOn(lytPostBottomComment);
		}
	}
