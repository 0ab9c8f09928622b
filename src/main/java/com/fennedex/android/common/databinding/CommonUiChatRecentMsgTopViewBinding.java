package com.fennedex.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;

/**
 * Typed holder for the four id'd views of R.layout.common_ui_chat_recent_msg_top_view. Each field
 * is assigned once, in the constructor.
 */
public abstract class CommonUiChatRecentMsgTopViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvReply;

  /**
   * Views arrive already resolved. The parameter order is avatar, msg, nick, reply, which is not
   * the order they sit in the layout.
   */
  protected CommonUiChatRecentMsgTopViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, TextView tvMsg, TextView tvNick, TextView tvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvMsg = tvMsg;
    this.tvNick = tvNick;
    this.tvReply = tvReply;
  }

  /**
   * Inflates with the process default binding component. With attachToRoot false, root only
   * provides layout params and the caller must add the returned root view.
   */
  @NonNull
  public static CommonUiChatRecentMsgTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_ui_chat_recent_msg_top_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonUiChatRecentMsgTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonUiChatRecentMsgTopViewBinding>inflateInternal(inflater, R.layout.common_ui_chat_recent_msg_top_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets layout params only once it is added to a
   * container.
   */
  @NonNull
  public static CommonUiChatRecentMsgTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_ui_chat_recent_msg_top_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonUiChatRecentMsgTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonUiChatRecentMsgTopViewBinding>inflateInternal(inflater, R.layout.common_ui_chat_recent_msg_top_view, null, false, component);
  }

  /**
   * The view must be the root view of an inflated common_ui_chat_recent_msg_top_view layout.
   */
  public static CommonUiChatRecentMsgTopViewBinding bind(@NonNull View view) {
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
  public static CommonUiChatRecentMsgTopViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonUiChatRecentMsgTopViewBinding)bind(component, view, R.layout.common_ui_chat_recent_msg_top_view);
  }
}
