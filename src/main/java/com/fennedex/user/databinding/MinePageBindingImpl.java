/*
 * Binds a profile page layout to a MinePageViewModel, so each string ObservableField on the model
 * drives one text view or image view, and a shared title layout is included in the page. Each of
 * the fifteen observed inputs owns one bit in mDirtyFlags. Bit 15 marks a new view model and bit
 * 16 marks a full invalidation. Change callbacks and setters only set bits and request a rebind.
 * executeBindings later takes the bits in one snapshot, re-reads and re-registers just the dirty
 * fields, pushes their values into the matching views, and then runs the included title binding.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.user.BR;

public class MinePageBindingImpl extends MinePageBinding {

    /**
     * Describe how mapBindings fills the binding array: which slot holds the included layout and
     * which slots hold plain id-only views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 44 slots (0 to 43). Every cast in the private constructor indexes into
        // this range, so adding a view to the layout shifts these numbers.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // The view in slot 1 hosts a common_title include, and that include's binding is stored in
        // slot 16. The private constructor casts slot 16 to CommonTitleBinding and passes it on as
        // includeTitle.
        sIncludes.setIncludes(1, 
            new String[] {"common_title"},
            new int[] {16},
            new int[] {com.fennedex.android.common.R.layout.common_title});
        // Views that have an android id but no binding expression land in slots 17 to 43. For
        // example, img_profile lands in slot 17, and the constructor casts bindings[17] to
        // ImageView. Slots 2 to 15 are left for views that mapBindings finds through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennedex.user.R.id.img_profile, 17);
        sViewsWithIds.put(com.fennedex.user.R.id.img_vip, 18);
        sViewsWithIds.put(com.fennedex.user.R.id.img_funs, 19);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_mine_photos, 20);
        sViewsWithIds.put(com.fennedex.user.R.id.icon_photo, 21);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_picture_list, 22);
        sViewsWithIds.put(com.fennedex.user.R.id.icon_right, 23);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_mine_action, 24);
        sViewsWithIds.put(com.fennedex.user.R.id.icon_friends, 25);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_action_list, 26);
        sViewsWithIds.put(com.fennedex.user.R.id.icon_action_right, 27);
        sViewsWithIds.put(com.fennedex.user.R.id.text_age, 28);
        sViewsWithIds.put(com.fennedex.user.R.id.text_height, 29);
        sViewsWithIds.put(com.fennedex.user.R.id.text_professional, 30);
        sViewsWithIds.put(com.fennedex.user.R.id.text_incame, 31);
        sViewsWithIds.put(com.fennedex.user.R.id.text_hometown, 32);
        sViewsWithIds.put(com.fennedex.user.R.id.text_home, 33);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_heart, 34);
        sViewsWithIds.put(com.fennedex.user.R.id.text_heart, 35);
        sViewsWithIds.put(com.fennedex.user.R.id.view_bottom, 36);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_bottom, 37);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_follow, 38);
        sViewsWithIds.put(com.fennedex.user.R.id.img_follow, 39);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_follow, 40);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_message, 41);
        sViewsWithIds.put(com.fennedex.user.R.id.img_message, 42);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_chat, 43);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    /**
     * The root (slot 0) and the include host (slot 1) are held here only so their binding tags can
     * be cleared. The rest of the views are handed to the superclass constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout boundView1;

    /**
     * mapBindings walks the inflated tree once, fills a 44-slot array using sIncludes and
     * sViewsWithIds, and then delegates to the private constructor.
     */
    public MinePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array and hands typed views to the superclass, which keeps them as public
     * fields. Then it clears the binding tags, links the include and schedules the first binding
     * pass.
     */
    private MinePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observable slots (0 to 14). The same ids are used by
        // updateRegistration in executeBindings and are switched on in onFieldChange. The casts
        // below must follow the superclass constructor's parameter order, or views land in the
        // wrong fields or a ClassCastException is thrown.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[36]
            );
        // mapBindings found these views through their binding tags. The tags are set to null once
        // the views are captured, so the markers don't stay on the views.
        this.imageMineBg.setTag(null);
        this.imgCharm.setTag(null);
        this.imgKing.setTag(null);
        // Registers the included title binding as a child of this one, so its pending work is
        // flushed from this binding's pass through executeBindingsOn.
        setContainedBinding(this.includeTitle);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.RelativeLayout) bindings[1];
        this.boundView1.setTag(null);
        this.tvAge.setTag(null);
        this.tvCharmNum.setTag(null);
        this.tvFunsNum.setTag(null);
        this.tvHeart.setTag(null);
        this.tvHeight.setTag(null);
        this.tvHome.setTag(null);
        this.tvHometown.setTag(null);
        this.tvIncame.setTag(null);
        this.tvKingNum.setTag(null);
        this.tvNick.setTag(null);
        this.tvProfessional.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view.
        setRootTag(root);
        // Without this call no pass would be scheduled and the views would stay empty until some
        // model field changed.
        invalidateAll();
    }

    /**
     * Overwrites the dirty state with bit 16 alone, which also replaces the all-ones starting
     * value of mDirtyFlags. Every field block and setter mask in executeBindings includes bit 16,
     * so the next pass re-reads, re-registers and re-pushes all fifteen values. The included title
     * is invalidated separately because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is still set here, or if the included title has unbound
     * changes. Callers can use this to decide whether a pass is needed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used when variables are set by id. Only BR.viewModel is accepted. Any other
     * id returns false and changes nothing. A value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fennedex.user.mvvm.viewmodel.MinePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 15, and that bit is part of every field mask. A new model therefore makes the next
     * pass read all fifteen fields from it and move each registration to the new model's fields.
     * With null, every value read stays null, so all registrations are cleared and all text views
     * get null text.
     */
    @Override
    public void setViewModel(@Nullable com.fennedex.user.mvvm.viewmodel.MinePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Lets anything observing this binding as an Observable know that its viewModel property
        // changed. The rebind request then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner down so the included title observes on the same lifecycle as this
     * page.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered by updateRegistration changes. localFieldId is the slot
     * it was registered under. Each handler sets bit 1 << localFieldId and returns true, which
     * marks the binding dirty. Unknown slots return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLikes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                // Slot 2 is reserved for the included title binding rather than a model field,
                // which is why the model fields skip from 1 to 3.
                return onChangeIncludeTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
            case 3 :
                return onChangeViewModelHome((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNick((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRichLevelIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelProfessional((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCharmValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCharmLevelIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelHomeTown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelRichValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelHeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelInCame((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to BR._all, the id an ObservableField reports when its
     * value is set. Any other field id returns false and leaves the flags as they were.
     */
    private boolean onChangeViewModelHeart(androidx.databinding.ObservableField<java.lang.String> ViewModelHeart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikes(androidx.databinding.ObservableField<java.lang.String> ViewModelLikes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4). That bit is excluded from 0x1fffbL and from every setter mask, so it
     * updates no view here beyond the executeBindingsOn(includeTitle) call. It does make
     * hasPendingBindings report true until the next pass.
     */
    private boolean onChangeIncludeTitle(com.fennedex.android.common.databinding.CommonTitleBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHome(androidx.databinding.ObservableField<java.lang.String> ViewModelHome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNick(androidx.databinding.ObservableField<java.lang.String> ViewModelNick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRichLevelIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelRichLevelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfessional(androidx.databinding.ObservableField<java.lang.String> ViewModelProfessional, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCharmValue(androidx.databinding.ObservableField<java.lang.String> ViewModelCharmValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAge(androidx.databinding.ObservableField<java.lang.String> ViewModelAge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCharmLevelIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelCharmLevelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeTown(androidx.databinding.ObservableField<java.lang.String> ViewModelHomeTown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRichValue(androidx.databinding.ObservableField<java.lang.String> ViewModelRichValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(androidx.databinding.ObservableField<java.lang.String> ViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInCame(androidx.databinding.ObservableField<java.lang.String> ViewModelInCame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding pass that requestRebind schedules. It pushes only the values whose bits
     * are dirty into their views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use. A change that arrives
        // while views are being updated sets a fresh bit and gets its own later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeartGet = null;
        java.lang.String viewModelLikesGet = null;
        // Read once so that every field below comes from the same model instance, even if
        // setViewModel runs during this pass.
        com.fennedex.user.mvvm.viewmodel.MinePageViewModel viewModel = mViewModel;
        java.lang.String viewModelHomeGet = null;
        java.lang.String viewModelRichLevelIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAge = null;
        java.lang.String viewModelNickGet = null;
        java.lang.String viewModelProfessionalGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRichValue = null;
        java.lang.String viewModelInCameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHome = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeTown = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfessional = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCharmValue = null;
        java.lang.String viewModelCharmValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInCame = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRichLevelIcon = null;
        java.lang.String viewModelCharmLevelIconGet = null;
        java.lang.String viewModelAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeight = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelHeightGet = null;
        java.lang.String viewModelHomeTownGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCharmLevelIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeart = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLikes = null;
        java.lang.String viewModelAgeGet = null;
        java.lang.String viewModelRichValueGet = null;


        // 0x1fffbL covers bits 0 to 16 except bit 2, the included title. A pass caused only by the
        // title skips all model reads.
        if ((dirtyFlags & 0x1fffbL) != 0) {


                // With a null model every ObservableField local stays null. The blocks below then
                // pass null to updateRegistration, which clears that slot's registration, and they
                // leave each value null.
                if (viewModel != null) {
                    // read viewModel.heart
                    viewModelHeart = viewModel.heart;
                    // read viewModel.likes
                    viewModelLikes = viewModel.likes;
                    // read viewModel.home
                    viewModelHome = viewModel.home;
                    // read viewModel.nick
                    viewModelNick = viewModel.nick;
                    // read viewModel.richLevelIcon
                    viewModelRichLevelIcon = viewModel.richLevelIcon;
                    // read viewModel.professional
                    viewModelProfessional = viewModel.professional;
                    // read viewModel.charmValue
                    viewModelCharmValue = viewModel.charmValue;
                    // read viewModel.age
                    viewModelAge = viewModel.age;
                    // read viewModel.charmLevelIcon
                    viewModelCharmLevelIcon = viewModel.charmLevelIcon;
                    // read viewModel.homeTown
                    viewModelHomeTown = viewModel.homeTown;
                    // read viewModel.richValue
                    viewModelRichValue = viewModel.richValue;
                    // read viewModel.height
                    viewModelHeight = viewModel.height;
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                    // read viewModel.inCame
                    viewModelInCame = viewModel.inCame;
                }


                // Each mask is one field bit plus bit 15 (new model) and bit 16 (invalidate all).
                // Here 0x18001L = 0x1 | 0x8000 | 0x10000. So heart is re-registered and re-read
                // when it changed itself, when the model was replaced, or after invalidateAll, and
                // otherwise left alone.
                if ((dirtyFlags & 0x18001L) != 0) {
                    updateRegistration(0, viewModelHeart);
                    if (viewModelHeart != null) {
                        // read viewModel.heart.get()
                        viewModelHeartGet = viewModelHeart.get();
                    }
                }
                if ((dirtyFlags & 0x18002L) != 0) {
                    updateRegistration(1, viewModelLikes);
                    if (viewModelLikes != null) {
                        // read viewModel.likes.get()
                        viewModelLikesGet = viewModelLikes.get();
                    }
                }
                if ((dirtyFlags & 0x18008L) != 0) {
                    updateRegistration(3, viewModelHome);
                    if (viewModelHome != null) {
                        // read viewModel.home.get()
                        viewModelHomeGet = viewModelHome.get();
                    }
                }
                if ((dirtyFlags & 0x18010L) != 0) {
                    updateRegistration(4, viewModelNick);
                    if (viewModelNick != null) {
                        // read viewModel.nick.get()
                        viewModelNickGet = viewModelNick.get();
                    }
                }
                if ((dirtyFlags & 0x18020L) != 0) {
                    updateRegistration(5, viewModelRichLevelIcon);
                    if (viewModelRichLevelIcon != null) {
                        // read viewModel.richLevelIcon.get()
                        viewModelRichLevelIconGet = viewModelRichLevelIcon.get();
                    }
                }
                if ((dirtyFlags & 0x18040L) != 0) {
                    updateRegistration(6, viewModelProfessional);
                    if (viewModelProfessional != null) {
                        // read viewModel.professional.get()
                        viewModelProfessionalGet = viewModelProfessional.get();
                    }
                }
                if ((dirtyFlags & 0x18080L) != 0) {
                    updateRegistration(7, viewModelCharmValue);
                    if (viewModelCharmValue != null) {
                        // read viewModel.charmValue.get()
                        viewModelCharmValueGet = viewModelCharmValue.get();
                    }
                }
                if ((dirtyFlags & 0x18100L) != 0) {
                    updateRegistration(8, viewModelAge);
                    if (viewModelAge != null) {
                        // read viewModel.age.get()
                        viewModelAgeGet = viewModelAge.get();
                    }
                }
                if ((dirtyFlags & 0x18200L) != 0) {
                    updateRegistration(9, viewModelCharmLevelIcon);
                    if (viewModelCharmLevelIcon != null) {
                        // read viewModel.charmLevelIcon.get()
                        viewModelCharmLevelIconGet = viewModelCharmLevelIcon.get();
                    }
                }
                if ((dirtyFlags & 0x18400L) != 0) {
                    updateRegistration(10, viewModelHomeTown);
                    if (viewModelHomeTown != null) {
                        // read viewModel.homeTown.get()
                        viewModelHomeTownGet = viewModelHomeTown.get();
                    }
                }
                if ((dirtyFlags & 0x18800L) != 0) {
                    updateRegistration(11, viewModelRichValue);
                    if (viewModelRichValue != null) {
                        // read viewModel.richValue.get()
                        viewModelRichValueGet = viewModelRichValue.get();
                    }
                }
                // 0x19000L = 0x1000 (height) | 0x8000 | 0x10000. The mask still follows the
                // one-field-plus-two-shared-bits pattern.
                if ((dirtyFlags & 0x19000L) != 0) {
                    updateRegistration(12, viewModelHeight);
                    if (viewModelHeight != null) {
                        // read viewModel.height.get()
                        viewModelHeightGet = viewModelHeight.get();
                    }
                }
                // 0x1a000L = 0x2000 (avatar) | 0x8000 | 0x10000.
                if ((dirtyFlags & 0x1a000L) != 0) {
                    updateRegistration(13, viewModelAvatar);
                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
                }
                // 0x1c000L = 0x4000 (inCame) | 0x8000 | 0x10000.
                if ((dirtyFlags & 0x1c000L) != 0) {
                    updateRegistration(14, viewModelInCame);
                    if (viewModelInCame != null) {
                        // read viewModel.inCame.get()
                        viewModelInCameGet = viewModelInCame.get();
                    }
                }
        }
        // Each view uses the same mask as the read of its value, so a view is only written when
        // its value was just read. For example, if only age changed, dirtyFlags is 0x100. Only the
        // 0x18100L block reads age and only tvAge gets text. The other locals stay null, but their
        // setters are skipped, so those views keep their old content.
        if ((dirtyFlags & 0x1a000L) != 0) {
            // The avatar feeds the large background image through loadBigImage. The two level
            // icons below use loadImage.
            com.fennedex.android.common.adapter.CommonBindingAdapters.loadBigImage(this.imageMineBg, viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            com.fennedex.android.common.adapter.CommonBindingAdapters.loadImage(this.imgCharm, viewModelCharmLevelIconGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            com.fennedex.android.common.adapter.CommonBindingAdapters.loadImage(this.imgKing, viewModelRichLevelIconGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // The values go through TextViewBindingAdapter.setText, not straight to the view, so
            // an update with the same text the view already shows is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, viewModelAgeGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCharmNum, viewModelCharmValueGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFunsNum, viewModelLikesGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeart, viewModelHeartGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, viewModelHeightGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHome, viewModelHomeGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHometown, viewModelHomeTownGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncame, viewModelInCameGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKingNum, viewModelRichValueGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, viewModelNickGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfessional, viewModelProfessionalGet);
        }
        // Runs unconditionally on every pass, so pending changes in the included title are applied
        // even when no bit of this binding was dirty.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.heart
        flag 1 (0x2L): viewModel.likes
        flag 2 (0x4L): includeTitle
        flag 3 (0x8L): viewModel.home
        flag 4 (0x10L): viewModel.nick
        flag 5 (0x20L): viewModel.richLevelIcon
        flag 6 (0x40L): viewModel.professional
        flag 7 (0x80L): viewModel.charmValue
        flag 8 (0x100L): viewModel.age
        flag 9 (0x200L): viewModel.charmLevelIcon
        flag 10 (0x400L): viewModel.homeTown
        flag 11 (0x800L): viewModel.richValue
        flag 12 (0x1000L): viewModel.height
        flag 13 (0x2000L): viewModel.avatar
        flag 14 (0x4000L): viewModel.inCame
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
