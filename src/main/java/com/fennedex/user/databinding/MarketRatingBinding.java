package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

/**
 * Typed holder for R.layout.user_activity_market_rating_result, whose name differs from the class
 * name. The included title layout is exposed as its own CommonTitleBinding rather than as separate
 * view fields.
 */
public abstract class MarketRatingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedback;

  /**
   * Nested binding for the included title. Its views are reached through this object.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final ImageView ivDeviceSample;

  @NonNull
  public final ImageView ivRatingSample;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final TextView tvDeviceContent;

  @NonNull
  public final TextView tvRatingContent;

  @NonNull
  public final TextView tvSubmit;

  protected MarketRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedback, CommonTitleBinding includeTitle, ImageView ivDeviceSample,
      ImageView ivRatingSample, ImageView ivScreenshot, TextView tvDeviceContent,
      TextView tvRatingContent, TextView tvSubmit) {
    // The super call runs first, and all eight fields are assigned after it returns, including the
    // nested title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.includeTitle = includeTitle;
    this.ivDeviceSample = ivDeviceSample;
    this.ivRatingSample = ivRatingSample;
    this.ivScreenshot = ivScreenshot;
    this.tvDeviceContent = tvDeviceContent;
    this.tvRatingContent = tvRatingContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static MarketRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_market_rating_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MarketRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root. With a null root the view is returned
    // detached.
    return ViewDataBinding.<MarketRatingBinding>inflateInternal(inflater, R.layout.user_activity_market_rating_result, root, attachToRoot, component);
  }

  @NonNull
  public static MarketRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_market_rating_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MarketRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root, for
    // example with setContentView.
    return ViewDataBinding.<MarketRatingBinding>inflateInternal(inflater, R.layout.user_activity_market_rating_result, null, false, component);
  }

  public static MarketRatingBinding bind(@NonNull View view) {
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
  public static MarketRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of user_activity_market_rating_result. The cast assumes the
    // binding found for it is of this class.
    return (MarketRatingBinding)bind(component, view, R.layout.user_activity_market_rating_result);
  }
}
