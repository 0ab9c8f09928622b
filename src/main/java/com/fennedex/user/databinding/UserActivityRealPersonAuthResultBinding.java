package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

/**
 * Binding for the user_activity_real_person_auth_result layout. It holds the id'd views, the
 * nested title binding, and two bindable string variables, avatar and authImage.
 */
public abstract class UserActivityRealPersonAuthResultBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDoAuth;

  @NonNull
  public final Button buttonEditAvatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageAuth;

  @NonNull
  public final ImageView imageCurrent;

  @NonNull
  public final ImageView imageReview;

  @NonNull
  public final ImageView imageWarning;

  /**
   * Nested binding of the included title layout, not a view.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final LinearLayout noPassGroup;

  @NonNull
  public final LinearLayout passGroup;

  @NonNull
  public final TextView reviewTips;

  @NonNull
  public final TextView textReviewState;

  /**
   * Written only by setAvatar in the subclass. Assigning the field directly would not mark
   * anything dirty, so the image would not update.
   */
  @Bindable
  protected String mAvatar;

  /**
   * Written only by setAuthImage. Direct assignment skips the dirty flag and the rebind.
   */
  @Bindable
  protected String mAuthImage;

  /**
   * Stores views and the nested binding as given. The subclass fixes the argument order and passes
   * a local field count of 1.
   */
  protected UserActivityRealPersonAuthResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDoAuth, Button buttonEditAvatar, ConstraintLayout container,
      ImageView imageAuth, ImageView imageCurrent, ImageView imageReview, ImageView imageWarning,
      CommonTitleBinding includeTitle, LinearLayout noPassGroup, LinearLayout passGroup,
      TextView reviewTips, TextView textReviewState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDoAuth = buttonDoAuth;
    this.buttonEditAvatar = buttonEditAvatar;
    this.container = container;
    this.imageAuth = imageAuth;
    this.imageCurrent = imageCurrent;
    this.imageReview = imageReview;
    this.imageWarning = imageWarning;
    this.includeTitle = includeTitle;
    this.noPassGroup = noPassGroup;
    this.passGroup = passGroup;
    this.reviewTips = reviewTips;
    this.textReviewState = textReviewState;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind. Null is accepted.
   */
  public abstract void setAvatar(@Nullable String avatar);

  @Nullable
  public String getAvatar() {
    // Returns the last value set, or null before any set.
    return mAvatar;
  }

  public abstract void setAuthImage(@Nullable String authImage);

  @Nullable
  public String getAuthImage() {
    return mAuthImage;
  }

  @NonNull
  public static UserActivityRealPersonAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers don't need the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_real_person_auth_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityRealPersonAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built. The type argument assumes it is this
    // one.
    return ViewDataBinding.<UserActivityRealPersonAuthResultBinding>inflateInternal(inflater, R.layout.user_activity_real_person_auth_result, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityRealPersonAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_real_person_auth_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityRealPersonAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves attaching the returned root to the caller.
    return ViewDataBinding.<UserActivityRealPersonAuthResultBinding>inflateInternal(inflater, R.layout.user_activity_real_person_auth_result, null, false, component);
  }

  public static UserActivityRealPersonAuthResultBinding bind(@NonNull View view) {
    // The view must be the root of a user_activity_real_person_auth_result layout, or the cast
    // below fails.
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
  public static UserActivityRealPersonAuthResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityRealPersonAuthResultBinding)bind(component, view, R.layout.user_activity_real_person_auth_result);
  }
}
