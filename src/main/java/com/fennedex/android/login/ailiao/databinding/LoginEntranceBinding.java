/*
 * Typed data-binding base for the activity_login_entrance layout. It exposes the agreement
 * checkbox, the ivWechatLogin image, and the slogan, mobile, third-party login and register views
 * as final fields. Static inflate and bind factories defer to ViewDataBinding, which creates the
 * concrete implementation for that layout id and passes the resolved views to the constructor.
 */
package com.fennedex.android.login.ailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.login.ailiao.R;

public abstract class LoginEntranceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckbAgree;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final RelativeLayout rlAgreement;

  /**
   * The layout's root view, filled from slot 0 by the implementation rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlMobile;

  @NonNull
  public final RelativeLayout rlSloganContent;

  @NonNull
  public final RelativeLayout rlSloganTitle;

  @NonNull
  public final RelativeLayout rlThirdLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are stored as passed; the implementation passes 0 for _localFieldCount since nothing in
   * this layout is observed.
   */
  protected LoginEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckbAgree, ImageView ivWechatLogin, RelativeLayout rlAgreement,
      RelativeLayout rlLogin, RelativeLayout rlMobile, RelativeLayout rlSloganContent,
      RelativeLayout rlSloganTitle, RelativeLayout rlThirdLogin, TextView tvAgreement,
      TextView tvContent, TextView tvLoginType, TextView tvRegister, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckbAgree = ckbAgree;
    this.ivWechatLogin = ivWechatLogin;
    this.rlAgreement = rlAgreement;
    this.rlLogin = rlLogin;
    this.rlMobile = rlMobile;
    this.rlSloganContent = rlSloganContent;
    this.rlSloganTitle = rlSloganTitle;
    this.rlThirdLogin = rlThirdLogin;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvLoginType = tvLoginType;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static LoginEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginEntranceBinding>inflateInternal(inflater, R.layout.activity_login_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static LoginEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root-less form never attaches; the caller adds the returned root view.
    return ViewDataBinding.<LoginEntranceBinding>inflateInternal(inflater, R.layout.activity_login_entrance, null, false, component);
  }

  public static LoginEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_login_entrance.
    return (LoginEntranceBinding)bind(component, view, R.layout.activity_login_entrance);
  }
}
