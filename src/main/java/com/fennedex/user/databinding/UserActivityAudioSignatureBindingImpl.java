/*
 * Wires the audio-signature screen's view tree to the fields of UserActivityAudioSignatureBinding
 * and keeps an included title layout in step with it. The static tables tell mapBindings which
 * array slot each view goes into. The private constructor then hands those slots to the
 * superclass, registers the included title binding and marks everything dirty. Later changes from
 * the title set a bit in mDirtyFlags through onFieldChange, and executeBindings clears the bits
 * and runs the title's own pending bindings. No layout variables are held, so the title binding is
 * the only thing ever rebound.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.BR;
import com.fennedex.user.R;

public class UserActivityAudioSignatureBindingImpl extends UserActivityAudioSignatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has sixteen slots: 0 for the root ConstraintLayout, 1 for the included
        // common_title binding, and 2 to 15 for the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // In the layout at slot 0, the include named common_title is inflated from the common
        // module's layout, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.fennedex.android.common.R.layout.common_title});
        // Maps each view id to its slot in the bindings array; a view whose id is not listed here
        // is not captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_rules, 2);
        sViewsWithIds.put(R.id.rl_sample, 3);
        sViewsWithIds.put(R.id.rl_sample_container, 4);
        sViewsWithIds.put(R.id.tv_sample_title, 5);
        sViewsWithIds.put(R.id.tv_sample_next, 6);
        sViewsWithIds.put(R.id.tv_sample_content, 7);
        sViewsWithIds.put(R.id.bg_audio_bg, 8);
        sViewsWithIds.put(R.id.ll_reset, 9);
        sViewsWithIds.put(R.id.ll_save, 10);
        sViewsWithIds.put(R.id.touchView, 11);
        sViewsWithIds.put(R.id.iv_recording_selector, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.iv_play, 14);
        sViewsWithIds.put(R.id.tv_timer, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserActivityAudioSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the 16 entries laid out as
        // sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserActivityAudioSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included title binding. The
        // arguments follow the superclass constructor's order, not slot order: the first is slot
        // 8, the view with id bg_audio_bg, and the second is slot 14, iv_play.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[1]
            , (com.fennedex.user.view.RoundProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.fennedex.user.view.RecordTouchView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        // Registers the included binding as a child so that its changes reach onFieldChange with
        // local field id 0.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag after mapBindings has used it; setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind runs even though no field has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidation flag. It is assigned rather than ORed in, which
                // drops a pending title bit because a full pass covers that change.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included title so that both rebind in the same pass.
        llTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock, then the child's; if either has work
            // pending, the result is true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; every id and value is ignored and the call reports success.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included title binding observes the same lifecycle.
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the title binding, is handled; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLlTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTitle(com.fennedex.android.common.databinding.CommonTitleBinding LlTitle, int fieldId) {
        // Only a change reported as BR._all counts; any other field id from the title leaves the
        // flags untouched and returns false.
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
            // Flags are cleared before the child runs, so a change that arrives during
            // executeBindingsOn sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
