package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.user.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base type for layout user_activity_invite. The class name does not follow the layout name, so
 * look it up by that layout id.
 */
public abstract class UserInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * lytStat is the binding of the included user_item_invite_stat_table, not a View. Reach its
   * views through its own fields and its root through getRoot().
   */
  @NonNull
  public final UserItemInviteStatTableBinding lytStat;

  @NonNull
  public final RecyclerView rvRewardDesc;

  @NonNull
  public final MagicIndicator titleBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteRules;

  @NonNull
  public final TextView tvLinkShare;

  @NonNull
  public final TextView tvPostersShare;

  @NonNull
  public final ViewPager vpRankingContent;

  /**
   * Parameters follow field-name order, from ivBack to vpRankingContent. The subclass passes slots
   * in this sequence rather than numeric order.
   */
  protected UserInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llTitle, UserItemInviteStatTableBinding lytStat,
      RecyclerView rvRewardDesc, MagicIndicator titleBar, TextView tvCopy, TextView tvInviteCode,
      TextView tvInviteRules, TextView tvLinkShare, TextView tvPostersShare,
      ViewPager vpRankingContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.lytStat = lytStat;
    this.rvRewardDesc = rvRewardDesc;
    this.titleBar = titleBar;
    this.tvCopy = tvCopy;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteRules = tvInviteRules;
    this.tvLinkShare = tvLinkShare;
    this.tvPostersShare = tvPostersShare;
    this.vpRankingContent = vpRankingContent;
  }

  @NonNull
  public static UserInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_invite, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<UserInviteBinding>inflateInternal(inflater, R.layout.user_activity_invite, root, attachToRoot, component);
  }

  @NonNull
  public static UserInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's XML layout params apply only once it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_invite, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root for the caller to place.
    return ViewDataBinding.<UserInviteBinding>inflateInternal(inflater, R.layout.user_activity_invite, null, false, component);
  }

  public static UserInviteBinding bind(@NonNull View view) {
    // The view must be the root of a user_activity_invite inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UserInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the mapper creates for the view.
    return (UserInviteBinding)bind(component, view, R.layout.user_activity_invite);
  }
}
