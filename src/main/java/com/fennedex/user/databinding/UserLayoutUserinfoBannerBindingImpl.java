/*
 * Binds the banner header layout to its views. The static tables tell the mapping step which view
 * id fills which of seven slots, the constructors cast those slots into the parent's typed fields,
 * and a single dirty bit drives rebinding. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear that bit.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.R;

/**
 * 用户信息头部图
 *
 */
public class UserLayoutUserinfoBannerBindingImpl extends UserLayoutUserinfoBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root container and has no entry here; ids fill slots 1 to 6, for example
        // R.id.banner fills slot 2, which the constructor casts to the Banner field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_default_img, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.play_view, 3);
        sViewsWithIds.put(R.id.cl_audio_sign, 4);
        sViewsWithIds.put(R.id.iv_audio, 5);
        sViewsWithIds.put(R.id.tv_record, 6);
    }

    /**
     * Starts at -1 so every bit reads dirty until invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public UserLayoutUserinfoBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserLayoutUserinfoBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the slot its id was put in above or the cast fails.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.fennedex.android.common.ui.audio.CommonAudioPlayView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.clBannerContainer.setTag(null);
        // The root container's tag is cleared first, then this binding is recorded on the root
        // view so it can be found from that view later.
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
}
