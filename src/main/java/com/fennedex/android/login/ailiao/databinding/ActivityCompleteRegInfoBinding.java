/*
 * Typed data-binding base for the activity_complete_reg_info layout. It gives final references to
 * the avatar, nickname, gender, birthday, invitation and submit views, plus the included title
 * bar's own binding. Its static inflate and bind methods all route to ViewDataBinding, which
 * builds the concrete implementation for this layout id. That implementation calls the constructor
 * with the views already resolved.
 */
package com.fennedex.android.login.ailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.android.common.ui.imageview.RoundCornerImageView;
import com.fennedex.android.login.ailiao.R;

/**
 * Abstract so that the concrete subclass supplies dirty tracking and binding execution, while
 * callers depend only on the view fields.
 */
public abstract class ActivityCompleteRegInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInvitation;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final RoundCornerImageView imgUploadAvatar;

  @NonNull
  public final RoundCornerImageView imgUploadAvatarShow;

  /**
   * A binding of the included title layout rather than a plain view; its own views are reached
   * through it, and the implementation rebinds it together with this binding.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final RadioButton rbGenderMan;

  @NonNull
  public final RadioButton rbGenderWoman;

  @NonNull
  public final RadioGroup rgpGender;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlUploadAvatar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRandomNickname;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadAvatar;

  /**
   * Parameters are stored unchanged in field order; _localFieldCount tells the base class how many
   * observable slots to track, which the implementation sets to 1 for the included title.
   */
  protected ActivityCompleteRegInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInvitation, EditText etNickname, RoundCornerImageView imgUploadAvatar,
      RoundCornerImageView imgUploadAvatarShow, CommonTitleBinding includeTitle,
      LinearLayout llGender, RadioButton rbGenderMan, RadioButton rbGenderWoman,
      RadioGroup rgpGender, RelativeLayout rlBirthday, RelativeLayout rlNickname,
      RelativeLayout rlUploadAvatar, TextView tvBirthday, TextView tvContent,
      TextView tvRandomNickname, TextView tvSubmit, TextView tvTitle, TextView tvUploadAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInvitation = etInvitation;
    this.etNickname = etNickname;
    this.imgUploadAvatar = imgUploadAvatar;
    this.imgUploadAvatarShow = imgUploadAvatarShow;
    this.includeTitle = includeTitle;
    this.llGender = llGender;
    this.rbGenderMan = rbGenderMan;
    this.rbGenderWoman = rbGenderWoman;
    this.rgpGender = rgpGender;
    this.rlBirthday = rlBirthday;
    this.rlNickname = rlNickname;
    this.rlUploadAvatar = rlUploadAvatar;
    this.tvBirthday = tvBirthday;
    this.tvContent = tvContent;
    this.tvRandomNickname = tvRandomNickname;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvUploadAvatar = tvUploadAvatar;
  }

  /**
   * Default-component overload; attachToRoot true adds the inflated tree to root, false uses root
   * only for layout parameters.
   */
  @NonNull
  public static ActivityCompleteRegInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit binding component; every inflate overload ends here or
   * in the root-less form below, both resolving R.layout.activity_complete_reg_info.
   */
  @Deprecated
  @NonNull
  public static ActivityCompleteRegInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteRegInfoBinding>inflateInternal(inflater, R.layout.activity_complete_reg_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteRegInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteRegInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityCompleteRegInfoBinding>inflateInternal(inflater, R.layout.activity_complete_reg_info, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static ActivityCompleteRegInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteRegInfoBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The cast assumes the view was inflated from activity_complete_reg_info, since the base bind
    // resolves the binding by that layout id.
    return (ActivityCompleteRegInfoBinding)bind(component, view, R.layout.activity_complete_reg_info);
  }
}
