package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.user.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the id-bearing views of user_activity_visitors. miTitleBar comes from the MagicIndicator
 * library, so that library must be on the classpath for this class to load.
 */
public abstract class UserActivityVisitorsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator miTitleBar;

  @NonNull
  public final ViewPager vpHomeContent;

  /**
   * The three views arrive in field order and are assigned once. _localFieldCount counts observed
   * local fields.
   */
  protected UserActivityVisitorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, MagicIndicator miTitleBar, ViewPager vpHomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.miTitleBar = miTitleBar;
    this.vpHomeContent = vpHomeContent;
  }

  @NonNull
  public static UserActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_visitors, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters whether or not the tree is attached to it.
    return ViewDataBinding.<UserActivityVisitorsBinding>inflateInternal(inflater, R.layout.user_activity_visitors, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_visitors, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view's layout attributes are not resolved against any
    // container.
    return ViewDataBinding.<UserActivityVisitorsBinding>inflateInternal(inflater, R.layout.user_activity_visitors, null, false, component);
  }

  /**
   * view must be the root view of an inflated user_activity_visitors.
   */
  public static UserActivityVisitorsBinding bind(@NonNull View view) {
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
  public static UserActivityVisitorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library confirm the view belongs to user_activity_visitors before the
    // cast.
    return (UserActivityVisitorsBinding)bind(component, view, R.layout.user_activity_visitors);
  }
}
