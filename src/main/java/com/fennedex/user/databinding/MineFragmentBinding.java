/*
 * Gives typed access to the views of the user_fragment_mine layout, with one public final field
 * per view. The static inflate and bind overloads create an instance. Each overload passes
 * R.layout.user_fragment_mine to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A
 * concrete subclass such as MineFragmentBindingImpl then finds the views and passes them to the
 * protected constructor. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so most callers never pass one.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.ui.imageview.CircleImageView;
import com.fennedex.android.common.ui.imageview.RoundCornerImageView;
import com.fennedex.user.R;

public abstract class MineFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout clRecharge;

  public final ConstraintLayout clUserinfo;

  public final ConstraintLayout clVip;

  public final View dividerBelowQuest;

  public final RoundCornerImageView ivAvatar;

  public final ImageView ivVipIcon;

  /**
   * There are exactly three visitor avatar slots, so any code that fills them from a list has no
   * fourth field to write into.
   */
  public final CircleImageView ivVisitorAvatar1;

  public final CircleImageView ivVisitorAvatar2;

  public final CircleImageView ivVisitorAvatar3;

  public final LinearLayout llCards;

  /**
   * This field is declared as a ConstraintLayout despite its prefix, so code must not cast it to
   * LinearLayout; rlVisitors is a ConstraintLayout in the same way.
   */
  public final ConstraintLayout llContacts;

  public final RelativeLayout rlBottom;

  public final RelativeLayout rlFans;

  public final RelativeLayout rlFollows;

  public final RelativeLayout rlFriends;

  public final RelativeLayout rlGroupSignIn;

  public final RelativeLayout rlQuest;

  public final RelativeLayout rlTop;

  public final RelativeLayout rlVisitorAvatars;

  public final ConstraintLayout rlVisitors;

  public final RecyclerView rvBottom;

  public final RecyclerView rvQuest;

  public final RecyclerView rvSignIn;

  public final TextView tvAccount;

  public final TextView tvAvatarAuditing;

  public final TextView tvEditInfo;

  public final TextView tvFans;

  public final TextView tvFollows;

  public final TextView tvFriends;

  public final TextView tvGroupDailyQuest;

  public final TextView tvGroupSignIn;

  public final TextView tvNick;

  public final TextView tvRechargeDesc;

  public final TextView tvRechargeTitle;

  public final TextView tvSignInButton;

  public final TextView tvVipDesc;

  public final TextView tvVipTitle;

  public final TextView tvVisitLabel;

  public final TextView tvVisitorHintNum;

  public final TextView tvVisitorNum;

  /**
   * All view arguments are positional, and seventeen of them share the TextView type. Swapping two
   * of them still compiles but wires the wrong view to a field, so this order must match the
   * argument order in MineFragmentBindingImpl. _localFieldCount tells the base class how many
   * observable local fields to allot.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecharge, ConstraintLayout clUserinfo, ConstraintLayout clVip,
      View dividerBelowQuest, RoundCornerImageView ivAvatar, ImageView ivVipIcon,
      CircleImageView ivVisitorAvatar1, CircleImageView ivVisitorAvatar2,
      CircleImageView ivVisitorAvatar3, LinearLayout llCards, ConstraintLayout llContacts,
      RelativeLayout rlBottom, RelativeLayout rlFans, RelativeLayout rlFollows,
      RelativeLayout rlFriends, RelativeLayout rlGroupSignIn, RelativeLayout rlQuest,
      RelativeLayout rlTop, RelativeLayout rlVisitorAvatars, ConstraintLayout rlVisitors,
      RecyclerView rvBottom, RecyclerView rvQuest, RecyclerView rvSignIn, TextView tvAccount,
      TextView tvAvatarAuditing, TextView tvEditInfo, TextView tvFans, TextView tvFollows,
      TextView tvFriends, TextView tvGroupDailyQuest, TextView tvGroupSignIn, TextView tvNick,
      TextView tvRechargeDesc, TextView tvRechargeTitle, TextView tvSignInButton,
      TextView tvVipDesc, TextView tvVipTitle, TextView tvVisitLabel, TextView tvVisitorHintNum,
      TextView tvVisitorNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecharge = clRecharge;
    this.clUserinfo = clUserinfo;
    this.clVip = clVip;
    this.dividerBelowQuest = dividerBelowQuest;
    this.ivAvatar = ivAvatar;
    this.ivVipIcon = ivVipIcon;
    this.ivVisitorAvatar1 = ivVisitorAvatar1;
    this.ivVisitorAvatar2 = ivVisitorAvatar2;
    this.ivVisitorAvatar3 = ivVisitorAvatar3;
    this.llCards = llCards;
    this.llContacts = llContacts;
    this.rlBottom = rlBottom;
    this.rlFans = rlFans;
    this.rlFollows = rlFollows;
    this.rlFriends = rlFriends;
    this.rlGroupSignIn = rlGroupSignIn;
    this.rlQuest = rlQuest;
    this.rlTop = rlTop;
    this.rlVisitorAvatars = rlVisitorAvatars;
    this.rlVisitors = rlVisitors;
    this.rvBottom = rvBottom;
    this.rvQuest = rvQuest;
    this.rvSignIn = rvSignIn;
    this.tvAccount = tvAccount;
    this.tvAvatarAuditing = tvAvatarAuditing;
    this.tvEditInfo = tvEditInfo;
    this.tvFans = tvFans;
    this.tvFollows = tvFollows;
    this.tvFriends = tvFriends;
    this.tvGroupDailyQuest = tvGroupDailyQuest;
    this.tvGroupSignIn = tvGroupSignIn;
    this.tvNick = tvNick;
    this.tvRechargeDesc = tvRechargeDesc;
    this.tvRechargeTitle = tvRechargeTitle;
    this.tvSignInButton = tvSignInButton;
    this.tvVipDesc = tvVipDesc;
    this.tvVipTitle = tvVipTitle;
    this.tvVisitLabel = tvVisitLabel;
    this.tvVisitorHintNum = tvVisitorHintNum;
    this.tvVisitorNum = tvVisitorNum;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it; with true, the view is added to root. Either way the returned binding's getRoot() is
   * the layout's own root.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; it is handed to the binding unchanged.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.user_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the layout's root layout params are
    // not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.user_fragment_mine, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one. The view must be the root of a
   * user_fragment_mine layout.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding built for the layout id passed here.
    return (MineFragmentBinding)bind(component, view, R.layout.user_fragment_mine);
  }
}
