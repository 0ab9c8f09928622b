/*
 * Binds the mine-page layout by walking its view tree once into a ten-slot array, keeping the root
 * ConstraintLayout, the collapsing toolbar and the nested scroll view, and wiring six included
 * layouts as child bindings. The class keeps no variables of its own, so its job is to keep those
 * children in step with it. Invalidation, pending-binding checks, the lifecycle owner and binding
 * execution are each forwarded to all six children. A single long, mDirtyFlags, records which
 * child reported a full change, and bit 6 marks a whole-page invalidation; executeBindings clears
 * it and then runs every child.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;

public class UserActivityMinePageBindingImpl extends UserActivityMinePageBinding  {

    /**
     * Tells mapBindings which include tags sit under which parent slot. Slot 0, the root, holds
     * the bottom bar, break-ice and chat-up tip layouts, which go to slots 6, 7 and 8. Slot 1
     * holds the banner and the toolbar, which go to 3 and 4. Slot 2 holds the content layout,
     * which goes to 5.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to array slots; only app_bar is listed, and
     * it goes to slot 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size is 10 so that indices 0 through 9 fit; slot 9, used by app_bar, is the highest.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"user_layout_userinfo_bottom", "common_layout_send_break_ice", "common_layout_chat_up_bottom_tips"},
            new int[] {6, 7, 8},
            new int[] {com.fennedex.user.R.layout.user_layout_userinfo_bottom,
                com.fennedex.android.common.R.layout.common_layout_send_break_ice,
                com.fennedex.android.common.R.layout.common_layout_chat_up_bottom_tips});
        sIncludes.setIncludes(1, 
            new String[] {"user_layout_userinfo_banner", "common_layout_custom_toolbar"},
            new int[] {3, 4},
            new int[] {com.fennedex.user.R.layout.user_layout_userinfo_banner,
                com.fennedex.android.common.R.layout.common_layout_custom_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"user_layout_userinfo_content"},
            new int[] {5},
            new int[] {com.fennedex.user.R.layout.user_layout_userinfo_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennedex.user.R.id.app_bar, 9);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because the superclass constructor takes no
     * parameter for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserActivityMinePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten-slot array from the root view before the private constructor
        // unpacks it. It uses sIncludes to bind the included layouts and sViewsWithIds to place
        // app_bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserActivityMinePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local fields, one per included binding, matching flag bits 0 to 5
        // and the ids handled by onFieldChange. Slots are passed in the superclass parameter
        // order, not slot order: slot 9 becomes the AppBarLayout, slot 2 nsvContainer and slot 1
        // toolbarLayout.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.fennedex.user.databinding.UserLayoutUserinfoBannerBinding) bindings[3]
            , (com.fennedex.user.databinding.UserLayoutUserinfoBottomBinding) bindings[6]
            , (com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding) bindings[8]
            , (com.fennedex.user.databinding.UserLayoutUserinfoContentBinding) bindings[5]
            , (com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) bindings[7]
            , (com.fennedex.android.common.databinding.CommonLayoutCustomToolbarBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            );
        // Registers each included binding as contained in this one, so a rebind request from a
        // child is routed up to this binding.
        setContainedBinding(this.layoutBanner);
        setContainedBinding(this.layoutBottom);
        setContainedBinding(this.layoutChatUpTips);
        setContainedBinding(this.layoutContent);
        setContainedBinding(this.layoutSendBreakIce);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read on the root, the scroll view and the
        // collapsing toolbar.
        this.mboundView0.setTag(null);
        this.nsvContainer.setTag(null);
        this.toolbarLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view finds this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 6 and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Sets only bit 6 (0x40), which stands for the whole page rather than any one child. It then
     * invalidates all six children before scheduling a single rebind, so each child also has
     * pending work when that rebind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        layoutBanner.invalidateAll();
        layoutTitle.invalidateAll();
        layoutContent.invalidateAll();
        layoutBottom.invalidateAll();
        layoutSendBreakIce.invalidateAll();
        layoutChatUpTips.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any flag set; otherwise it asks each child in turn and
     * stops at the first with pending work. It returns false only when all seven checks come up
     * empty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBanner.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutContent.hasPendingBindings()) {
            return true;
        }
        if (layoutBottom.hasPendingBindings()) {
            return true;
        }
        if (layoutSendBreakIce.hasPendingBindings()) {
            return true;
        }
        if (layoutChatUpTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the superclass and then to all six children, so the included layouts
     * observe with the same owner; null is forwarded as it is.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBanner.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        layoutContent.setLifecycleOwner(lifecycleOwner);
        layoutBottom.setLifecycleOwner(lifecycleOwner);
        layoutSendBreakIce.setLifecycleOwner(lifecycleOwner);
        layoutChatUpTips.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id to the matching child handler. The ids follow the flag mapping
     * below, not the constructor order: id 3 is layoutTitle and id 4 is layoutContent. Any id
     * other than 0 to 5 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSendBreakIce((com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBanner((com.fennedex.user.databinding.UserLayoutUserinfoBannerBinding) object, fieldId);
            case 2 :
                return onChangeLayoutBottom((com.fennedex.user.databinding.UserLayoutUserinfoBottomBinding) object, fieldId);
            case 3 :
                return onChangeLayoutTitle((com.fennedex.android.common.databinding.CommonLayoutCustomToolbarBinding) object, fieldId);
            case 4 :
                return onChangeLayoutContent((com.fennedex.user.databinding.UserLayoutUserinfoContentBinding) object, fieldId);
            case 5 :
                return onChangeLayoutChatUpTips((com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when the child reports BR._all, a change to everything. A change to a single
     * property returns false and leaves the flags as they are. The five handlers below differ only
     * in their bit, from 0x2 up to 0x20.
     */
    private boolean onChangeLayoutSendBreakIce(com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding LayoutSendBreakIce, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBanner(com.fennedex.user.databinding.UserLayoutUserinfoBannerBinding LayoutBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottom(com.fennedex.user.databinding.UserLayoutUserinfoBottomBinding LayoutBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: starting from 0, a BR._all from layoutTitle (local id 3) leaves mDirtyFlags at 0x8.
     * hasPendingBindings then returns true until executeBindings clears it.
     */
    private boolean onChangeLayoutTitle(com.fennedex.android.common.databinding.CommonLayoutCustomToolbarBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContent(com.fennedex.user.databinding.UserLayoutUserinfoContentBinding LayoutContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutChatUpTips(com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding LayoutChatUpTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock before running the children, so a change flagged while they
     * run is kept for the next pass. The flags are not read, so every child is executed on each
     * pass, in the order banner, title, content, bottom, break-ice, tips.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutBanner);
        executeBindingsOn(layoutTitle);
        executeBindingsOn(layoutContent);
        executeBindingsOn(layoutBottom);
        executeBindingsOn(layoutSendBreakIce);
        executeBindingsOn(layoutChatUpTips);
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSendBreakIce
        flag 1 (0x2L): layoutBanner
        flag 2 (0x4L): layoutBottom
        flag 3 (0x8L): layoutTitle
        flag 4 (0x10L): layoutContent
        flag 5 (0x20L): layoutChatUpTips
        flag 6 (0x40L): null
    flag mapping end*/
}
