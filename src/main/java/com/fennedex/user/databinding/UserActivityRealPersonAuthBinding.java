/*
 * Declares the binding type for the real-person authentication screen. It holds the included title
 * binding, a demo ImageView and three TextViews as references set once by the constructor. Static
 * factories inflate user_activity_real_person_auth or bind a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * variants.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

public abstract class UserActivityRealPersonAuthBinding extends ViewDataBinding {
  /**
   * A binding for the included common title, so its own views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final ImageView ivDemoPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses construct this; all five references are assigned once, and the local field
   * count goes to ViewDataBinding.
   */
  protected UserActivityRealPersonAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding includeTitle, ImageView ivDemoPic,
      TextView tvContent, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivDemoPic = ivDemoPic;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  /**
   * The parent, which may be null, supplies layout parameters; the root is attached to it only
   * when attachToParent is true.
   */
  @NonNull
  public static UserActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UserActivityRealPersonAuthBinding>inflateInternal(inflater, R.layout.user_activity_real_person_auth, parent, attachToParent, component);
  }

  @NonNull
  public static UserActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  @Deprecated
  public static UserActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityRealPersonAuthBinding>inflateInternal(inflater, R.layout.user_activity_real_person_auth, null, false, component);
  }

  /**
   * The view has to be the root of user_activity_real_person_auth, because the binding is looked
   * up by that layout id.
   */
  @NonNull
  public static UserActivityRealPersonAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRealPersonAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserActivityRealPersonAuthBinding)bind(component, view, R.layout.user_activity_real_person_auth);
  }
}
