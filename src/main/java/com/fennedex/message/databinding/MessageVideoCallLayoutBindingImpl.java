/*
 * Builds the concrete binding for message_video_call_layout. It runs mapBindings once over the
 * view tree, then hands the located views to the parent's public fields. The static table assigns
 * each view ID a slot in the bindings array. The private constructor casts each slot into the
 * parent's alphabetical parameter order, and it keeps the root, which has no parent field, in
 * mboundView0. No variables are bound, so the dirty-flag cycle only sets and clears one bit.
 */
package com.fennedex.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.message.R;

public class MessageVideoCallLayoutBindingImpl extends MessageVideoCallLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers 24 view IDs at slots 1 through 24. Slot 0 is reserved for the root, which is
        // why mapBindings below is asked for 25 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remote_video_view, 1);
        sViewsWithIds.put(R.id.local_video_view, 2);
        sViewsWithIds.put(R.id.call_root_view, 3);
        sViewsWithIds.put(R.id.call_root_view_shadow, 4);
        sViewsWithIds.put(R.id.rly_top_user_info, 5);
        sViewsWithIds.put(R.id.iv_call_user, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.tv_call_comment, 8);
        sViewsWithIds.put(R.id.iv_camera_switch, 9);
        sViewsWithIds.put(R.id.message_call_time, 10);
        sViewsWithIds.put(R.id.lly_dialog_operation, 11);
        sViewsWithIds.put(R.id.iv_mute, 12);
        sViewsWithIds.put(R.id.iv_hangup, 13);
        sViewsWithIds.put(R.id.iv_speaker, 14);
        sViewsWithIds.put(R.id.lly_invited_operation, 15);
        sViewsWithIds.put(R.id.lly_reject, 16);
        sViewsWithIds.put(R.id.iv_reject, 17);
        sViewsWithIds.put(R.id.tv_reject, 18);
        sViewsWithIds.put(R.id.lly_accept, 19);
        sViewsWithIds.put(R.id.iv_accept, 20);
        sViewsWithIds.put(R.id.tv_accept, 21);
        sViewsWithIds.put(R.id.lly_cancel, 22);
        sViewsWithIds.put(R.id.iv_cancel, 23);
        sViewsWithIds.put(R.id.tv_cancel, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MessageVideoCallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 must equal the 24 registered IDs plus the root, or the highest slot index would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MessageVideoCallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot registered for that view's ID. For example, ivAccept is the
        // third argument but reads bindings[20], because R.id.iv_accept was put at 20. Editing the
        // table without the matching cast would hand a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.netease.lava.nertc.sdk.video.NERtcVideoView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.netease.lava.nertc.sdk.video.NERtcVideoView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            );
        // The root RelativeLayout comes from slot 0 and is kept here, because the parent declares
        // no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then records this binding on root through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After super returns, the field initializer leaves mDirtyFlags at all ones. invalidateAll
        // narrows it to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true. Bit 1 is the only one
                // used, since no variables exist.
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
