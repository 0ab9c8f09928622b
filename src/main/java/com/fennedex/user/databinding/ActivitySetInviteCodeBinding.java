package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

/**
 * Binding for activity_set_invite_code. Each field is a non-null view from that layout.
 */
public abstract class ActivitySetInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llInviteInfo;

  @NonNull
  public final TextView tvNick;

  /**
   * The argument order must match the order the Impl constructor passes its slots.
   */
  protected ActivitySetInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etInviteCode, CommonTitleBinding includeTitle, ImageView ivAvatar,
      LinearLayout llInviteInfo, TextView tvNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etInviteCode = etInviteCode;
    this.includeTitle = includeTitle;
    this.ivAvatar = ivAvatar;
    this.llInviteInfo = llInviteInfo;
    this.tvNick = tvNick;
  }

  @NonNull
  public static ActivitySetInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_invite_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetInviteCodeBinding>inflateInternal(inflater, R.layout.activity_set_invite_code, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is not attached and the root's XML layout params are not
   * applied.
   */
  @NonNull
  public static ActivitySetInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_invite_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetInviteCodeBinding>inflateInternal(inflater, R.layout.activity_set_invite_code, null, false, component);
  }

  /**
   * The view must be the root of an activity_set_invite_code layout.
   */
  public static ActivitySetInviteCodeBinding bind(@NonNull View view) {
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
  public static ActivitySetInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetInviteCodeBinding)bind(component, view, R.layout.activity_set_invite_code);
  }
}
