package com.fennedex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.main.R;

/**
 * Typed handles to the views of R.layout.activity_init_avatar, one final field per view that has
 * an id. Instances come only from the inflate and bind methods; ActivityInitAvatarBindingImpl
 * supplies the field values.
 */
public abstract class ActivityInitAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUploadAvatar;

  @NonNull
  public final ImageView ivUploadAvatarShow;

  @NonNull
  public final RelativeLayout rlUploadAvatar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUploadAvatar;

  /**
   * The subclass looks each view up by slot and passes it in. _localFieldCount is the number of
   * observed fields, and the subclass passes 0.
   */
  protected ActivityInitAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivUploadAvatar, ImageView ivUploadAvatarShow,
      RelativeLayout rlUploadAvatar, TextView tvConfirm, TextView tvContent,
      TextView tvUploadAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivUploadAvatar = ivUploadAvatar;
    this.ivUploadAvatarShow = ivUploadAvatarShow;
    this.rlUploadAvatar = rlUploadAvatar;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvUploadAvatar = tvUploadAvatar;
  }

  /**
   * Uses the default component. A non-null root supplies layout params for the inflated root view.
   * With attachToRoot true, the layout is also added to root.
   */
  @NonNull
  public static ActivityInitAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_init_avatar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInitAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInitAvatarBinding>inflateInternal(inflater, R.layout.activity_init_avatar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached. The layout_ attributes of the layout's root element
   * take effect only once the caller adds the view to a parent.
   */
  @NonNull
  public static ActivityInitAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_init_avatar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInitAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInitAvatarBinding>inflateInternal(inflater, R.layout.activity_init_avatar, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_init_avatar layout. A binding is made for it
   * with the default component.
   */
  public static ActivityInitAvatarBinding bind(@NonNull View view) {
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
  public static ActivityInitAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInitAvatarBinding)bind(component, view, R.layout.activity_init_avatar);
  }
}
