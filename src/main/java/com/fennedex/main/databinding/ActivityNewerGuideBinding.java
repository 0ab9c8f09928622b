package com.fennedex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.badoualy.stepperindicator.StepperIndicator;
import com.fennedex.main.R;

/**
 * Typed handles to the views of R.layout.activity_newer_guide: the pager, its stepper indicator,
 * the close and previous controls, and the content text. Fields are final and set once, in the
 * constructor.
 */
public abstract class ActivityNewerGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuideClose;

  @NonNull
  public final StepperIndicator stepperIndicator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Arguments arrive in the order declared here, not in slot order. vpPager, for example, is the
   * last argument but sits in slot 1.
   */
  protected ActivityNewerGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuideClose, StepperIndicator stepperIndicator, TextView tvContent, TextView tvPrev,
      ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuideClose = ivGuideClose;
    this.stepperIndicator = stepperIndicator;
    this.tvContent = tvContent;
    this.tvPrev = tvPrev;
    this.vpPager = vpPager;
  }

  /**
   * Default-component inflate. With attachToRoot true and a non-null root, the layout is added to
   * root; root also lends layout params to the new view.
   */
  @NonNull
  public static ActivityNewerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_newer_guide, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNewerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewerGuideBinding>inflateInternal(inflater, R.layout.activity_newer_guide, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached. Layout params from the layout's root element are
   * applied only after the caller puts the view into a parent.
   */
  @NonNull
  public static ActivityNewerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_newer_guide, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNewerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewerGuideBinding>inflateInternal(inflater, R.layout.activity_newer_guide, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_newer_guide layout and binds it with the default
   * component.
   */
  public static ActivityNewerGuideBinding bind(@NonNull View view) {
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
  public static ActivityNewerGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewerGuideBinding)bind(component, view, R.layout.activity_newer_guide);
  }
}
