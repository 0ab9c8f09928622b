package com.fennedex.android.common.databinding;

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

import com.fennedex.android.common.R;

/**
 * Typed handles to the views of R.layout.common_message_popup_dialog. All five fields are non-null
 * and final, and each refers to the view with the matching id.
 */
public abstract class CommonMessagePopupDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReply;

  /**
   * The subclass passes its bindings slots in exactly this parameter order: clRoot, ivAvatar,
   * tvMessage, tvNickname, tvReply. Changing the order here without changing that call puts a view
   * in the wrong field. No observable fields exist, so _localFieldCount arrives as zero.
   */
  protected CommonMessagePopupDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivAvatar, TextView tvMessage,
      TextView tvNickname, TextView tvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
  }

  /**
   * Delegates with DataBindingUtil's default component. With attachToRoot false, root only shapes
   * the layout params.
   */
  @NonNull
  public static CommonMessagePopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_message_popup_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonMessagePopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonMessagePopupDialogBinding>inflateInternal(inflater, R.layout.common_message_popup_dialog, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached and must be added by the caller.
   */
  @NonNull
  public static CommonMessagePopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_message_popup_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonMessagePopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonMessagePopupDialogBinding>inflateInternal(inflater, R.layout.common_message_popup_dialog, null, false, component);
  }

  /**
   * Attaches a binding to a view tree already inflated from this layout.
   */
  public static CommonMessagePopupDialogBinding bind(@NonNull View view) {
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
  public static CommonMessagePopupDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonMessagePopupDialogBinding)bind(component, view, R.layout.common_message_popup_dialog);
  }
}
