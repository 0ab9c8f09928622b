/*
 * Typed view holder for the activity_mine_page layout, with one public final field per view that
 * has an id, the nested binding of an included title layout, and the bindable MinePageViewModel
 * slot. The constructor stores the views handed in by a concrete subclass in the exact parameter
 * order declared here. The static inflate and bind overloads all resolve through the same layout
 * id, and the shorter ones fill in DataBindingUtil's default component. Callers get an instance
 * from these factories and then assign the model through setViewModel, whose behaviour the
 * subclass defines.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;
import com.fennedex.user.mvvm.viewmodel.MinePageViewModel;

//我的主页
public abstract class MinePageBinding extends ViewDataBinding {
    /**
     * Every view field is final and set only in the constructor, so these references stay fixed
     * for the lifetime of the binding.
     */
    @NonNull
    public final ImageView iconActionRight; //行动右箭头图标
    @NonNull
    public final ImageView iconFriends; //好友图标
    @NonNull
    public final ImageView iconPhoto; //我的相册图标
    @NonNull
    public final ImageView iconRight; //向右箭头
    @NonNull
    public final ImageView imageMineBg; //背景
    @NonNull
    public final ImageView imgCharm; //魅力值
    @NonNull
    public final ImageView imgFollow; //关注
    @NonNull
    public final ImageView imgFuns; //粉丝
    @NonNull
    public final ImageView imgKing; //王者
    @NonNull
    public final ImageView imgMessage; //聊天消息
    @NonNull
    public final ImageView imgProfile; //档案
    @NonNull
    public final ImageView imgVip; //VIP
    /**
     * This is not a view but the child binding of an included layout; the title's own views are
     * reached through its fields.
     */
    @NonNull
    public final CommonTitleBinding includeTitle;
    /**
     * A RecyclerView despite the rl prefix it shares with the RelativeLayout fields; this class
     * attaches no adapter or layout manager to it.
     */
    @NonNull
    public final RecyclerView rlActionList; //约会列表
    @NonNull
    public final RelativeLayout rlBottom; //底部
    @NonNull
    public final RelativeLayout rlFollow; //聊关注
    @NonNull
    public final RelativeLayout rlHeart; //心动
    @NonNull
    public final RelativeLayout rlMessage; //消息聊
    @NonNull
    public final RelativeLayout rlMineAction; //我的行动
    @NonNull
    public final RelativeLayout rlMinePhotos; // 我的相册
    /**
     * Also a RecyclerView, so it needs its own adapter and layout manager, just like rlActionList.
     */
    @NonNull
    public final RecyclerView rlPictureList; //相册
    /**
     * The text-prefixed fields and the tv-prefixed fields with the same suffix are separate views,
     * so a change to one leaves the other untouched.
     */
    @NonNull
    public final TextView textAge; //年龄
    @NonNull
    public final TextView textHeart; //心动
    @NonNull
    public final TextView textHeight; //高度
    @NonNull
    public final TextView textHome; //现居地
    @NonNull
    public final TextView textHometown; //家乡
    @NonNull
    public final TextView textIncame; //收入
    @NonNull
    public final TextView textProfessional; //专业
    @NonNull
    public final TextView tvAge; //年龄
    @NonNull
    public final TextView tvCharmNum; //魅力值
    @NonNull
    public final TextView tvChat; //信息聊
    @NonNull
    public final TextView tvFollow; //聊关注
    @NonNull
    public final TextView tvFunsNum; //粉丝
    @NonNull
    public final TextView tvHeart; //心动
    @NonNull
    public final TextView tvHeight; //身高
    @NonNull
    public final TextView tvHome; //现居地
    @NonNull
    public final TextView tvHometown; //家乡
    @NonNull
    public final TextView tvIncame; //收入
    @NonNull
    public final TextView tvKingNum; //王者
    @NonNull
    public final TextView tvNick; //昵称
    @NonNull
    public final TextView tvProfessional; //专业
    /**
     * Typed as a plain View, so only generic View members are available on it without a cast.
     */
    @NonNull
    public final View viewBottom;
    @Bindable
    protected MinePageViewModel mViewModel;

    /**
     * _localFieldCount, the number of observable slots the subclass tracks, goes straight to
     * ViewDataBinding. The view arguments must arrive in exactly this order, because swapping
     * same-typed neighbours such as the many TextViews would compile without error and bind the
     * wrong views.
     */
    protected MinePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView iconActionRight, ImageView iconFriends, ImageView iconPhoto,
                              ImageView iconRight, ImageView imageMineBg, ImageView imgCharm,
                              ImageView imgFollow, ImageView imgFuns, ImageView imgKing,
                              ImageView imgMessage, ImageView imgProfile, ImageView imgVip,
                              CommonTitleBinding includeTitle, RecyclerView rlActionList,
                              RelativeLayout rlBottom, RelativeLayout rlFollow, RelativeLayout rlHeart,
                              RelativeLayout rlMessage, RelativeLayout rlMineAction, RelativeLayout rlMinePhotos,
                              RecyclerView rlPictureList, TextView textAge, TextView textHeart,
                              TextView textHeight, TextView textHome, TextView textHometown,
                              TextView textIncame, TextView textProfessional, TextView tvAge,
                              TextView tvCharmNum, TextView tvChat, TextView tvFollow,
                              TextView tvFunsNum, TextView tvHeart, TextView tvHeight,
                              TextView tvHome, TextView tvHometown, TextView tvIncame,
                              TextView tvKingNum, TextView tvNick, TextView tvProfessional,
                              View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconActionRight = iconActionRight;
        this.iconFriends = iconFriends;
        this.iconPhoto = iconPhoto;
        this.iconRight = iconRight;
        this.imageMineBg = imageMineBg;
        this.imgCharm = imgCharm;
        this.imgFollow = imgFollow;
        this.imgFuns = imgFuns;
        this.imgKing = imgKing;
        this.imgMessage = imgMessage;
        this.imgProfile = imgProfile;
        this.imgVip = imgVip;
        this.includeTitle = includeTitle;
        this.rlActionList = rlActionList;
        this.rlBottom = rlBottom;
        this.rlFollow = rlFollow;
        this.rlHeart = rlHeart;
        this.rlMessage = rlMessage;
        this.rlMineAction = rlMineAction;
        this.rlMinePhotos = rlMinePhotos;
        this.rlPictureList = rlPictureList;
        this.textAge = textAge;
        this.textHeart = textHeart;
        this.textHeight = textHeight;
        this.textHome = textHome;
        this.textHometown = textHometown;
        this.textIncame = textIncame;
        this.textProfessional = textProfessional;
        this.tvAge = tvAge;
        this.tvCharmNum = tvCharmNum;
        this.tvChat = tvChat;
        this.tvFollow = tvFollow;
        this.tvFunsNum = tvFunsNum;
        this.tvHeart = tvHeart;
        this.tvHeight = tvHeight;
        this.tvHome = tvHome;
        this.tvHometown = tvHometown;
        this.tvIncame = tvIncame;
        this.tvKingNum = tvKingNum;
        this.tvNick = tvNick;
        this.tvProfessional = tvProfessional;
        this.viewBottom = viewBottom;
    }

    @NonNull
    public static MinePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MinePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                          @Nullable Object component) {
        // inflateInternal inflates activity_mine_page into root, attaches it only when
        // attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.<MinePageBinding>inflateInternal(inflater, R.layout.activity_mine_page, root, attachToRoot, component);
    }

    @NonNull
    public static MinePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component variant below, so both paths inflate the same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MinePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attachment mean no parent layout params are applied, and the caller
        // must add the returned root view to a container itself.
        return ViewDataBinding.<MinePageBinding>inflateInternal(inflater, R.layout.activity_mine_page, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the view must have been inflated from
     * activity_mine_page for the lookup below to match.
     */
    public static MinePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MinePageBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding registered for this layout id; the cast holds only when that lookup
        // produces a MinePageBinding subclass.
        return (MinePageBinding) bind(component, view, R.layout.activity_mine_page);
    }

    /**
     * Returns null until setViewModel has been called with a non-null model.
     */
    @Nullable
    public MinePageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null is allowed; each concrete subclass stores the model and decides which views to refresh
     * from it.
     */
    public abstract void setViewModel(@Nullable MinePageViewModel viewModel);
}
