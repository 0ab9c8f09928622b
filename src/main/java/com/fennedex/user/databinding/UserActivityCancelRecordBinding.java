package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

/**
 * Binding for the user_activity_cancel_record layout. The title field is the binding of an
 * included layout, not a view. Every other field is an id'd view.
 */
public abstract class UserActivityCancelRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLevelDetail;

  @NonNull
  public final ConstraintLayout clRelationDetail;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivRelationIcon;

  /**
   * Nested binding for the included title layout. Its own views are reached through this object.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvRelationDesc;

  @NonNull
  public final TextView tvRelationTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWarning;

  /**
   * Stores the views and the nested title binding exactly as given. The Impl subclass decides the
   * order and the local field count.
   */
  protected UserActivityCancelRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLevelDetail, ConstraintLayout clRelationDetail,
      ImageView ivLevelIcon, ImageView ivRelationIcon, CommonTitleBinding title, TextView tvCancel,
      TextView tvLevelDesc, TextView tvLevelTitle, TextView tvRelationDesc, TextView tvRelationTitle,
      TextView tvTip, TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLevelDetail = clLevelDetail;
    this.clRelationDetail = clRelationDetail;
    this.ivLevelIcon = ivLevelIcon;
    this.ivRelationIcon = ivRelationIcon;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelTitle = tvLevelTitle;
    this.tvRelationDesc = tvRelationDesc;
    this.tvRelationTitle = tvRelationTitle;
    this.tvTip = tvTip;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public static UserActivityCancelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers don't need the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_cancel_record, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityCancelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the binding type. Inflating any other layout through this call would not
    // produce this class.
    return ViewDataBinding.<UserActivityCancelRecordBinding>inflateInternal(inflater, R.layout.user_activity_cancel_record, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityCancelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_activity_cancel_record, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserActivityCancelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the caller must attach the returned root view itself.
    return ViewDataBinding.<UserActivityCancelRecordBinding>inflateInternal(inflater, R.layout.user_activity_cancel_record, null, false, component);
  }

  public static UserActivityCancelRecordBinding bind(@NonNull View view) {
    // The view must be the root of a user_activity_cancel_record layout. The cast below assumes
    // the binding built for that id is this class.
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
  public static UserActivityCancelRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityCancelRecordBinding)bind(component, view, R.layout.user_activity_cancel_record);
  }
}
