/*
 * Builds the concrete post-body binding. The static tables direct mapBindings to fill 21 slots,
 * and the constructor hands them to the superclass and registers the single included chat-up
 * binding. A lock-guarded mDirtyFlags word tracks pending work. No variable is declared here, so
 * executeBindings only clears the flags and then runs the included binding's bindings.
 */
package com.fennedex.android.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.fennedex.android.common.R;
import com.fennedex.android.common.databinding.CommonLayoutChatUpBinding;
import com.fennedex.android.common.thirdparty.bgaphotopicker.CustomBGANinePhotoLayout;
import com.fennedex.android.common.ui.imageview.RoundCornerImageView;
import com.fennedex.android.common.ui.textview.ExpandTextView;
import com.fennedex.android.moments.BR;
import com.fennedex.android.moments.ui.FixRecyclerView;
import com.fennedex.base.views.AdapterView;

@SuppressWarnings("unchecked")
public class DiscoverFragmentGeneralPostDetailContainerBindingImpl extends DiscoverFragmentGeneralPostDetailContainerBinding 
{
	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
	// The 21 slots are the root at 0, the header layout at 1, the included chat-up layout at 2,
	// and eighteen id-mapped views at 3 through 20.
	sIncludes = new IncludedLayouts(21);
	// The include sits inside slot 1, the header layout, and fills slot 2.
	sIncludes.setIncludes(1, 
			new String[] 
				{"common_layout_chat_up"},
			new int[] 
				{2},
			new int[] 
				{R.layout.common_layout_chat_up});
	sViewsWithIds = new SparseIntArray();
	sViewsWithIds.put(com.fennedex.android.moments.R.id.iv_user_avatar, 3);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.tv_user_nickname, 4);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.tv_gender_age, 5);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.rl_post_detail, 6);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.tv_post_content, 7);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.rl_post_video, 8);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.iv_video_cover, 9);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.iv_video_play, 10);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.npl_post_images, 11);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.cl_post_extend_info, 12);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.tv_post_location_and_time, 13);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.btn_post_likes, 14);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.btn_post_comments, 15);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.divider_below_body, 16);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.rl_post_action_type, 17);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.tv_type_post_comment, 18);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.tv_type_post_comments, 19);
	sViewsWithIds.put(com.fennedex.android.moments.R.id.rl_comment_view, 20);
	}

	@NonNull
	private final RelativeLayout mboundView0;

		/**
		 * All bits start set, so pending work is reported even before the constructor's
		 * invalidateAll narrows the flags to 0x2.
		 */
		private long mDirtyFlags = -1L;

		public DiscoverFragmentGeneralPostDetailContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
		}

		private DiscoverFragmentGeneralPostDetailContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 matches the single local field, the chat-up binding handled as id 0 in
		// onFieldChange. Slot order differs from parameter order: slot 15 goes to the first
		// parameter, btnPostComments, and slot 14 to btnPostLikes.
		super(bindingComponent, root, 1, (AdapterView) bindings[15], (AdapterView) bindings[14], (CommonLayoutChatUpBinding) bindings[2], (RelativeLayout) bindings[12], (ConstraintLayout) bindings[1], (View) bindings[16], (RoundCornerImageView) bindings[3], (ImageView) bindings[9], (ImageView) bindings[10], (CustomBGANinePhotoLayout) bindings[11], (FixRecyclerView) bindings[20], (RelativeLayout) bindings[17], (RelativeLayout) bindings[6], (RelativeLayout) bindings[8], (AdapterView) bindings[5], (ExpandTextView) bindings[7], (TextView) bindings[13], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[4]);
		this.setContainedBinding(this.btnSendBreakIce);
		this.clPostHeader.setTag(null);

		// Slot 0 is the root. It has no public field, so it is kept here to clear its tag.
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
		}

		@Override
		public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the full-rebind bit, separate from 0x1, which onChangeBtnSendBreakIce
				// sets.
				mDirtyFlags = 0x2L;
		}
		// Invalidating the child as well means a full rebind of this layout also rebinds the
		// chat-up views.
		this.btnSendBreakIce.invalidateAll();
			requestRebind();
		}

		@Override
		public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
			// Own flags are checked under the lock first; the child is asked only after the lock
			// is released.
			if (btnSendBreakIce.hasPendingBindings()) {
			return true;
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
		public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
			// Passes the owner down so the included binding uses the same lifecycle owner as this
			// one.
			this.btnSendBreakIce.setLifecycleOwner(lifecycleOwner);
		}

		@Override
		protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
		// Only local field 0 exists; any other id returns false.
		switch (localFieldID) {
			case 0 :
				return onChangeBtnSendBreakIce((CommonLayoutChatUpBinding) object, fieldID);
		}
		return false;
		}
		private boolean onChangeBtnSendBreakIce(CommonLayoutChatUpBinding object, int fieldId) {
			// A whole-binding change of the child ORs in 0x1. Starting from 0, the flags become
			// 0x1 and hasPendingBindings returns true until the next executeBindings.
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
			// Cleared before the child runs, so a change reported during that run sets a bit again
			// and is not lost.
			mDirtyFlags = 0L;
		}
		executeBindingsOn(btnSendBreakIce);
		}
	}
