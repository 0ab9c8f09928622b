/*
 * Holds the nine profile strings, tracks which have changed in the bit set mDirtyFlags, and copies
 * them into views when the framework runs executeBindings. Each setter stores its value, sets one
 * bit under the instance lock, notifies listeners of the BR id and asks for a rebind.
 * executeBindings takes and clears the bits, then writes only the views whose own bit or the
 * invalidate-all bit is set. The constructor resolves all 46 view slots from the inflated root in
 * one walk, passes them to the base class and forces a full first pass. setVariable lets generic
 * code set the same strings by BR id.
 */
package com.fennedex.user.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;
import com.fennedex.user.R;

public class EditInfoBindingImpl extends EditInfoBinding {

    /**
     * No other layout is included, so mapBindings gets null and walks only this layout's own
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array, for views that have an id but no
     * binding expression. Slots 0 to 10, the root and the views written in executeBindings, are
     * missing here because mapBindings places them from their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.rl_avatar, 13);
        sViewsWithIds.put(R.id.tv_update_avatar, 14);
        sViewsWithIds.put(R.id.iv_update_avatar, 15);
        sViewsWithIds.put(R.id.tv_audit_hint, 16);
        sViewsWithIds.put(R.id.rl_audio_init, 17);
        sViewsWithIds.put(R.id.iv_audio_init, 18);
        sViewsWithIds.put(R.id.tv_tips_init, 19);
        sViewsWithIds.put(R.id.tv_audio_init, 20);
        sViewsWithIds.put(R.id.iv_audio_right, 21);
        sViewsWithIds.put(R.id.rl_audio_finished, 22);
        sViewsWithIds.put(R.id.audio_progress_bar, 23);
        sViewsWithIds.put(R.id.tv_audio_duration, 24);
        sViewsWithIds.put(R.id.iv_audio_play, 25);
        sViewsWithIds.put(R.id.iv_audio_reset, 26);
        sViewsWithIds.put(R.id.rl_nickname, 27);
        sViewsWithIds.put(R.id.iv_nickname, 28);
        sViewsWithIds.put(R.id.rl_gender, 29);
        sViewsWithIds.put(R.id.iv_gender, 30);
        sViewsWithIds.put(R.id.rl_birthday, 31);
        sViewsWithIds.put(R.id.iv_update_birthday, 32);
        sViewsWithIds.put(R.id.tv_group, 33);
        sViewsWithIds.put(R.id.tv_reward_hint, 34);
        sViewsWithIds.put(R.id.rl_height, 35);
        sViewsWithIds.put(R.id.img_height_right, 36);
        sViewsWithIds.put(R.id.rl_occupation, 37);
        sViewsWithIds.put(R.id.iv_update_occupation, 38);
        sViewsWithIds.put(R.id.rl_income, 39);
        sViewsWithIds.put(R.id.iv_update_income, 40);
        sViewsWithIds.put(R.id.rl_hometown, 41);
        sViewsWithIds.put(R.id.iv_update_hometown, 42);
        sViewsWithIds.put(R.id.rl_signature, 43);
        sViewsWithIds.put(R.id.item_signature, 44);
        sViewsWithIds.put(R.id.iv_update_signature, 45);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * 46 is the length of the bindings array, one more than the highest slot, 45. A new slot above
     * 45 needs this count raised too.
     */
    public EditInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below follow the base constructor's parameter order, not slot order. For example,
     * audioProgressBar, the first parameter, is slot 23 in the id table, and ivAvatar is slot 1.
     */
    private EditInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is tracked, so there is nothing for
        // onFieldChange to react to.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // The binding tags on the bound views are needed only while mapBindings builds the array,
        // so they are cleared here and each tag is left unset.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvGender.setTag(null);
        this.tvHeight.setTag(null);
        this.tvHometown.setTag(null);
        this.tvIncome.setTag(null);
        this.tvNickname.setTag(null);
        this.tvOccupation.setTag(null);
        this.tvSignature.setTag(null);
        this.tvSignatureHint.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it later
        // from that view.
        setRootTag(root);
        // Ensures the first pass writes every bound view even if no setter is ever called; without
        // it the views would keep the layout's static values.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than ORing it, which drops any per-variable bits. That loses nothing,
     * because every mask tested in executeBindings includes 0x200 and so every view gets written.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use; any set bit, including a pending
     * invalidate-all, means a pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and casts the value to String, so a non-String value throws
     * ClassCastException, while null passes through and clears that variable. An unknown id
     * changes nothing and returns false, so the caller can tell the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.height == variableId) {
            setHeight((String) variable);
        }
        else if (BR.gender == variableId) {
            setGender((String) variable);
        }
        else if (BR.signature == variableId) {
            setSignature((String) variable);
        }
        else if (BR.birthday == variableId) {
            setBirthday((String) variable);
        }
        else if (BR.nickname == variableId) {
            setNickname((String) variable);
        }
        else if (BR.income == variableId) {
            setIncome((String) variable);
        }
        else if (BR.hometown == variableId) {
            setHometown((String) variable);
        }
        else if (BR.occupation == variableId) {
            setOccupation((String) variable);
        }
        else if (BR.avatar == variableId) {
            setAvatar((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps this order: store the value, set its bit under the lock, notify observers
     * of the property, then request a rebind. The bit must be set before requestRebind so the
     * scheduled pass sees it. Setting an equal value again still sets the bit and rewrites the
     * view.
     */
    @Override
    public void setHeight(@Nullable String Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.height);
        super.requestRebind();
    }
    @Override
    public void setGender(@Nullable String Gender) {
        this.mGender = Gender;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gender);
        super.requestRebind();
    }
    @Override
    public void setSignature(@Nullable String Signature) {
        this.mSignature = Signature;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signature);
        super.requestRebind();
    }
    @Override
    public void setBirthday(@Nullable String Birthday) {
        this.mBirthday = Birthday;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.birthday);
        super.requestRebind();
    }
    @Override
    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.nickname);
        super.requestRebind();
    }
    @Override
    public void setIncome(@Nullable String Income) {
        this.mIncome = Income;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.income);
        super.requestRebind();
    }
    @Override
    public void setHometown(@Nullable String Hometown) {
        this.mHometown = Hometown;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.hometown);
        super.requestRebind();
    }
    @Override
    public void setOccupation(@Nullable String Occupation) {
        this.mOccupation = Occupation;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.occupation);
        super.requestRebind();
    }
    /**
     * Avatar uses bit 0x100, which executeBindings tests with mask 0x300, so only a change here or
     * a full invalidate reloads the image.
     */
    @Override
    public void setAvatar(@Nullable String Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.avatar);
        super.requestRebind();
    }

    /**
     * With zero local fields no observable is registered, so no field change arrives here.
     * Returning false means this path never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the bits under the lock before reading any variable. A setter that runs
     * during the pass therefore sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, so every view written in this pass sees the
        // same values.
        java.lang.String height = mHeight;
        java.lang.String gender = mGender;
        java.lang.String signature = mSignature;
        java.lang.String birthday = mBirthday;
        java.lang.String nickname = mNickname;
        java.lang.String income = mIncome;
        java.lang.String hometown = mHometown;
        java.lang.String occupation = mOccupation;
        java.lang.String avatar = mAvatar;
        int signatureHintVisibility = 0;
        boolean signatureEmpty = false;

        // 0x204 is the signature bit 0x4 plus invalidate-all 0x200. The emptiness test runs only
        // when one of them is set, and signatureHintVisibility stays 0 otherwise, though it is
        // then not applied.
        if ((dirtyFlags & 0x204L) != 0) {

                // read TextUtils.isEmpty(signature)
                signatureEmpty = TextUtils.isEmpty(signature);
            if((dirtyFlags & 0x204L) != 0) {
                if(signatureEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // the hint is shown only while the signature is empty
                signatureHintVisibility = signatureEmpty ? (View.VISIBLE) : (View.GONE);
        }
        // Example: after only setAvatar the taken bits are 0x100. Since 0x100 & 0x300 is nonzero,
        // the image loads; since 0x100 & 0x208 is 0, the birthday text is left alone.
        if ((dirtyFlags & 0x300L) != 0) {
            // Passes the avatar string to the common image adapter exactly as given, null
            // included.
            com.fennedex.android.common.adapter.CommonBindingAdapters.loadImage(this.ivAvatar, avatar);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, birthday);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, gender);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, height);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHometown, hometown);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncome, income);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, nickname);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOccupation, occupation);
        }
        // Signature text and hint visibility are written together in the same pass. For a
        // signature of null or "", isEmpty is true, signatureHintVisibility is VISIBLE and the
        // hint shows beside an empty text.
        if ((dirtyFlags & 0x204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignature, signature);
            this.tvSignatureHint.setVisibility(signatureHintVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): height
        flag 1 (0x2L): gender
        flag 2 (0x4L): signature
        flag 3 (0x8L): birthday
        flag 4 (0x10L): nickname
        flag 5 (0x20L): income
        flag 6 (0x40L): hometown
        flag 7 (0x80L): occupation
        flag 8 (0x100L): avatar
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): signature not empty
        flag 11 (0x800L): signature empty
    flag mapping end*/
}
