/*
 * Declares the binding for the home_activity_search layout as twenty-six public final view fields,
 * set once by the protected constructor, which a concrete subclass calls after locating the views.
 * The static inflate and bind methods are the entry points. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and delegate. The component-taking overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.home_activity_search, so
 * the library builds the concrete binding for that layout id.
 */
package com.fennedex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.home.R;
import com.google.android.material.slider.RangeSlider;

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGenderFemale;

  @NonNull
  public final ImageView ivGenderMale;

  @NonNull
  public final ImageView ivHotSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as RelativeLayout despite its ll prefix, so code using it must treat it as one.
   */
  @NonNull
  public final RelativeLayout llAgeRange;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final RelativeLayout rlComplete;

  /**
   * The two gender rows are LinearLayouts, not RelativeLayouts as the rl prefix would suggest.
   */
  @NonNull
  public final LinearLayout rlGenderFemale;

  @NonNull
  public final LinearLayout rlGenderMale;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHotSearch;

  @NonNull
  public final RelativeLayout rlHotSearchTitle;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHotSearch;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters arrive in the same alphabetical order as the fields. A subclass must pass them in
   * exactly this order, since several share a type and a swap would still compile but bind the
   * wrong view.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivGenderFemale, ImageView ivGenderMale,
      ImageView ivHotSearch, ImageView ivSearch, RelativeLayout llAgeRange, LinearLayout llBottom,
      LinearLayout llGender, RangeSlider rangeSlider, RelativeLayout rlComplete,
      LinearLayout rlGenderFemale, LinearLayout rlGenderMale, RelativeLayout rlHeader,
      RelativeLayout rlHotSearch, RelativeLayout rlHotSearchTitle, RelativeLayout rlReset,
      TextView tvAgeRange, TextView tvAgeTitle, TextView tvComplete, TextView tvFemale,
      TextView tvGender, TextView tvHotSearch, TextView tvMale, TextView tvReset,
      TextView tvSearch) {
    // _localFieldCount tells the base class how many observable fields to track; each view field
    // is final, so this is the only place it can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivGenderFemale = ivGenderFemale;
    this.ivGenderMale = ivGenderMale;
    this.ivHotSearch = ivHotSearch;
    this.ivSearch = ivSearch;
    this.llAgeRange = llAgeRange;
    this.llBottom = llBottom;
    this.llGender = llGender;
    this.rangeSlider = rangeSlider;
    this.rlComplete = rlComplete;
    this.rlGenderFemale = rlGenderFemale;
    this.rlGenderMale = rlGenderMale;
    this.rlHeader = rlHeader;
    this.rlHotSearch = rlHotSearch;
    this.rlHotSearchTitle = rlHotSearchTitle;
    this.rlReset = rlReset;
    this.tvAgeRange = tvAgeRange;
    this.tvAgeTitle = tvAgeTitle;
    this.tvComplete = tvComplete;
    this.tvFemale = tvFemale;
    this.tvGender = tvGender;
    this.tvHotSearch = tvHotSearch;
    this.tvMale = tvMale;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the result matches DataBindingUtil's own inflate called
    // without an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_activity_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout against root: with attachToRoot false the new view takes root's layout
    // params but is not added; with true it is added to root.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.home_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root layout_ attributes have nothing to resolve against;
    // the caller attaches getRoot() itself later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_activity_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.home_activity_search, null, false, component);
  }

  /**
   * For a view already inflated from home_activity_search, rather than inflating a new tree.
   */
  public static SearchActivityBinding bind(@NonNull View view) {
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
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the library instantiates; the cast relies on that
    // class being a SearchActivityBinding.
    return (SearchActivityBinding)bind(component, view, R.layout.home_activity_search);
  }
}
