package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of user_activity_point_statement: a MagicIndicator tab bar, the included title
 * and a ViewPager container.
 */
public abstract class PointStatementBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator barStatementType;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final ViewPager vpContainer;

  /**
   * The views are final and assigned only here; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected PointStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator barStatementType, CommonTitleBinding title, ViewPager vpContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barStatementType = barStatementType;
    this.title = title;
    this.vpContainer = vpContainer;
  }

  @NonNull
  public static PointStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_point_statement, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PointStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointStatementBinding>inflateInternal(inflater, R.layout.user_activity_point_statement, root, attachToRoot, component);
  }

  @NonNull
  public static PointStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above with no parent, so it ends in the null-root, unattached inflate
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_point_statement, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PointStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the root is left detached and gets no parent layout
    // params.
    return ViewDataBinding.<PointStatementBinding>inflateInternal(inflater, R.layout.user_activity_point_statement, null, false, component);
  }

  public static PointStatementBinding bind(@NonNull View view) {
    // The view must be the root of user_activity_point_statement.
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
  public static PointStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, and the shared bind result is cast to this type.
    return (PointStatementBinding)bind(component, view, R.layout.user_activity_point_statement);
  }
}
