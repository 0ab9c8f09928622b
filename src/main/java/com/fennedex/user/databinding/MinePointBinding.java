/*
 * Gives typed access to the views of the user_activity_mine_point layout, and holds the included
 * common title as a nested CommonTitleBinding instead of a View. Every static inflate and bind
 * overload passes R.layout.user_activity_mine_point to ViewDataBinding. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). MinePointBindingImpl supplies the found
 * views and the title binding to the protected constructor.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MinePointBinding extends ViewDataBinding {
  public final MagicIndicator barProductType;

  public final RelativeLayout rlFaq;

  /**
   * Holds a binding object for the included title, not a View. Its views are reached through its
   * own fields and its top view through getRoot().
   */
  public final CommonTitleBinding title;

  public final TextView tvBalance;

  public final TextView tvBtn;

  public final TextView tvFaq;

  public final TextView tvIncomeRecords;

  public final TextView tvPointNum;

  public final View vTopBg;

  public final ViewPager vpContainer;

  /**
   * Five arguments share the TextView type, so swapping two of them still compiles but misassigns
   * fields; the order must match the call in MinePointBindingImpl.
   */
  protected MinePointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator barProductType, RelativeLayout rlFaq, CommonTitleBinding title,
      TextView tvBalance, TextView tvBtn, TextView tvFaq, TextView tvIncomeRecords,
      TextView tvPointNum, View vTopBg, ViewPager vpContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barProductType = barProductType;
    this.rlFaq = rlFaq;
    this.title = title;
    this.tvBalance = tvBalance;
    this.tvBtn = tvBtn;
    this.tvFaq = tvFaq;
    this.tvIncomeRecords = tvIncomeRecords;
    this.tvPointNum = tvPointNum;
    this.vTopBg = vTopBg;
    this.vpContainer = vpContainer;
  }

  @NonNull
  public static MinePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; component may be null.
    return ViewDataBinding.<MinePointBinding>inflateInternal(inflater, R.layout.user_activity_mine_point, root, attachToRoot, component);
  }

  @NonNull
  public static MinePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<MinePointBinding>inflateInternal(inflater, R.layout.user_activity_mine_point, null, false, component);
  }

  @NonNull
  public static MinePointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinePointBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a user_activity_mine_point layout; the cast relies on the library
    // binding that layout id.
    return (MinePointBinding)bind(component, view, R.layout.user_activity_mine_point);
  }
}
