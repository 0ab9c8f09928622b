/*
 * Data binding for the home fragment layout. It maps ten view slots: the root at 0, two included
 * layouts at 1 and 2, and plain views at 3 through 9. The two included bindings are watched as
 * local fields 0 and 1. Change notices from them set dirty bits 0x1 and 0x2, while invalidateAll
 * uses 0x4. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act
 * on both included bindings, so they stay in step with this one.
 */
package com.fennedex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.home.BR;
import com.fennedex.home.R;

public class HomeFragmentHomeBindingImpl extends HomeFragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten entries, one for each view slot. The includes sit inside slot 0, the root, and fill
        // slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_send_break_ice", "common_layout_chat_up_bottom_tips"},
            new int[] {1, 2},
            new int[] {com.fennedex.android.common.R.layout.common_layout_send_break_ice,
                com.fennedex.android.common.R.layout.common_layout_chat_up_bottom_tips});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 are views looked up by id. They carry no bound values and are only exposed
        // as fields.
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.ll_right, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.person_authentication, 7);
        sViewsWithIds.put(R.id.vp_home_content, 8);
        sViewsWithIds.put(R.id.messageLoopView, 9);
    }

    public HomeFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array order decides which view each constructor argument below receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 2 reserves the two local fields, 0 and 1, that onFieldChange handles.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding) bindings[2]
            , (com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.fennedex.home.widget.MessageLoopView) bindings[9]
            , (com.fennedex.android.common.views.PersonAuthenticationTitle) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mDirtyFlags = -1L;
        this.clContentView.setTag(null);
        // Makes this binding the parent of each included binding, so their rebinds run through
        // this binding's executeBindings.
        setContainedBinding(this.layoutChatUpTips);
        setContainedBinding(this.layoutSendBreakIce);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set here. The included bindings are invalidated directly in the
                // next lines instead of through bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        layoutSendBreakIce.invalidateAll();
        layoutChatUpTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for the whole screen.
        if (layoutSendBreakIce.hasPendingBindings()) {
            return true;
        }
        if (layoutChatUpTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData inside the included layouts follows the same
        // lifecycle.
        layoutSendBreakIce.setLifecycleOwner(lifecycleOwner);
        layoutChatUpTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the two local fields. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSendBreakIce((com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding) object, fieldId);
            case 1 :
                return onChangeLayoutChatUpTips((com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSendBreakIce(com.fennedex.android.common.databinding.CommonLayoutSendBreakIceBinding LayoutSendBreakIce, int fieldId) {
        // Only a change to the whole included binding sets bit 0x1. Changes to single fields
        // report false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutChatUpTips(com.fennedex.android.common.databinding.CommonLayoutChatUpBottomTipsBinding LayoutChatUpTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the included bindings run, so a change
            // arriving during the rebind sets fresh flags.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutSendBreakIce);
        executeBindingsOn(layoutChatUpTips);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSendBreakIce
        flag 1 (0x2L): layoutChatUpTips
        flag mapping end*/
}
