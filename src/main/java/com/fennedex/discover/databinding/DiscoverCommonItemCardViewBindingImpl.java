/*
 * Binds one card record to a constraint-layout item view. The constructor resolves seventeen view
 * slots. setCard stores the record and marks it dirty, and executeBindings later copies the
 * record's text and avatar fields onto the bound views. Two dirty bits are shared under the
 * object's lock: 0x1 means the card changed and 0x2 means everything must be redrawn, and either
 * one makes a pass read every field again. Calls run in this order: set the variable, request a
 * rebind, then run a pass that clears the bits before it reads.
 */
package com.fennedex.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.discover.BR;
import com.fennedex.discover.R;

public class DiscoverCommonItemCardViewBindingImpl extends DiscoverCommonItemCardViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ckb_follow, 9);
        sViewsWithIds.put(R.id.tv_text, 10);
        sViewsWithIds.put(R.id.lyt_res, 11);
        sViewsWithIds.put(R.id.npl_item_moment_photos, 12);
        sViewsWithIds.put(R.id.lyt_video, 13);
        sViewsWithIds.put(R.id.iv_video, 14);
        sViewsWithIds.put(R.id.ckb_like, 15);
        sViewsWithIds.put(R.id.img_tip, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DiscoverCommonItemCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: index 0 is the root, 1 to 8 are tagged views that receive values, and 9
        // to 16 come from the id table above; the count must cover the highest index from either
        // source.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DiscoverCommonItemCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base class's field order, not slot order, so each cast must
        // match its slot. The 0 means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.fennedex.android.common.ui.textview.ExpandTextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags on each view that takes a bound value (slots 0 to 8), so those
        // tags do not linger after mapping.
        this.btnComments.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDateDistance.setTag(null);
        this.tvLocation.setTag(null);
        this.tvNickName.setTag(null);
        this.tvSexAge.setTag(null);
        this.tvState.setTag(null);
        this.tvVip.setTag(null);
        // Ties this binding to the root view so a later bind on the same root finds it;
        // invalidateAll then schedules the first full pass with bit 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes
                // the 0x3 test in executeBindings, so the card is read anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from setCard or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the card variable id is handled; any other id returns false. A non-null value of
        // the wrong type under this id throws ClassCastException at the cast.
        if (BR.card == variableId) {
            setCard((com.fennedex.discover.common.bean.CommonCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.fennedex.discover.common.bean.CommonCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // The bit is set under the lock before the rebind request so the scheduled pass is
            // sure to see it; setting the same card twice still triggers a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step; a setCard arriving during this pass
            // sets a fresh bit and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardLocation = null;
        // The field is read once so the whole pass works on one card even if setCard runs
        // meanwhile.
        com.fennedex.discover.common.bean.CommonCard card = mCard;
        java.lang.String cardVip = null;
        java.lang.String cardDateDistance = null;
        java.lang.String cardAvatar = null;
        int cardAge = 0;
        java.lang.String cardComments = null;
        java.lang.String cardDistance = null;
        java.lang.String cardNickName = null;
        java.lang.String stringValueOfCardAge = null;
        java.lang.String stringValueOfCardComments = null;

        // Mask 0x3 covers the card bit and the full-redraw bit. For example, after construction
        // the flags are 0x2, and 0x2 & 0x3 = 2, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card every string stays null and age stays 0.
                if (card != null) {
                    // read card.location
                    cardLocation = card.getLocation();
                    // read card.dateDistance
                    cardDateDistance = card.getDateDistance();
                    // read card.age
                    cardAge = card.getAge();
                    // read card.vip
                    cardVip = card.getVip();
                    // read card.distance
                    cardDistance = card.getDistance();
                    // read card.nickName
                    cardNickName = card.getNickName();
                    // read card.comments
                    cardComments = card.getComments();
                    // read card.avatar
                    cardAvatar = card.getAvatar();
                }


                // read String.valueOf(card.age)
                stringValueOfCardAge = java.lang.String.valueOf(cardAge);
                // read String.valueOf(card.comments)
                stringValueOfCardComments = java.lang.String.valueOf(cardComments);
        }
        // The same mask guards the writes, so reading and writing always happen together. With a
        // null card the age view shows "0" and the comments button shows the text "null", because
        // String.valueOf turns a null reference into that word.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnComments, stringValueOfCardComments);
            // The avatar string goes to a shared image adapter instead of setText; a null value is
            // passed through as it is.
            com.fennedex.android.common.adapter.CommonBindingAdapters.loadImage(this.ivAvatar, cardAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateDistance, cardDateDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, cardLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, cardNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSexAge, stringValueOfCardAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, cardDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVip, cardVip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
