/*
 * Builds the concrete binding for message_p2p_chat_fragment by resolving its views once and
 * passing them up to the parent's fields. The static table maps each view ID to a slot in the
 * array that mapBindings fills, with slot 0 holding the root. The private constructor then casts
 * those slots in the parent's parameter order. No variables are bound, so the dirty-flag cycle
 * only sets and clears a single bit.
 */
package com.fennedex.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.message.R;

public class MessageP2pChatFragmentBindingImpl extends MessageP2pChatFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_activity_list_view_container, 1);
        sViewsWithIds.put(R.id.message_activity_background, 2);
        sViewsWithIds.put(R.id.team_notify_bar_panel, 3);
        sViewsWithIds.put(R.id.messageListView, 4);
        sViewsWithIds.put(R.id.message_bottom_reward_container, 5);
    }

    public MessageP2pChatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root at index 0, plus the five IDs registered above at 1
        // through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageP2pChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so messageActivityLayout is the root view itself. Passing 0 observed
        // fields matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (com.netease.nim.uikit.business.session.helper.MsgBkImageView) bindings[2]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the root's tag, then setRootTag records this binding on root. invalidateAll
        // narrows the all-ones initial mDirtyFlags to 1 and requests the first pass.
        this.messageActivityLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
