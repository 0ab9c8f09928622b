package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.android.common.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one final field for each view with an id in common_dialog_gift_panel, set once in the
 * constructor. Field names follow the ids, so cl_bottom gives clBottom. Arguments come in
 * field-name order, not layout order.
 */
public abstract class CommonDialogGiftPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout clContainer;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final ProgressBar pbAnimation;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final ViewPager vpPager;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  protected CommonDialogGiftPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, FrameLayout clContainer, MagicIndicator indicator,
      ImageView ivArrow, LinearLayout llAmount, LinearLayout llBalance, ProgressBar pbAnimation,
      TextView tvAmount, TextView tvBalance, TextView tvBtn, ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clContainer = clContainer;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.llAmount = llAmount;
    this.llBalance = llBalance;
    this.pbAnimation = pbAnimation;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvBtn = tvBtn;
    this.vpPager = vpPager;
  }

  @NonNull
  public static CommonDialogGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_dialog_gift_panel, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonDialogGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CommonDialogGiftPanelBinding>inflateInternal(inflater, R.layout.common_dialog_gift_panel, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent: the root element's layout_ attributes are not resolved against one, and
    // nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_dialog_gift_panel, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonDialogGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogGiftPanelBinding>inflateInternal(inflater, R.layout.common_dialog_gift_panel, null, false, component);
  }

  public static CommonDialogGiftPanelBinding bind(@NonNull View view) {
    // The view must be the root of a common_dialog_gift_panel layout inflated with data binding.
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
  public static CommonDialogGiftPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this class's implementation.
    return (CommonDialogGiftPanelBinding)bind(component, view, R.layout.common_dialog_gift_panel);
  }
}
