/*
 * Gives typed, final access to six views of the message_p2p_chat_fragment layout, along with
 * static factories that create the binding or attach it to existing views. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout resource. Both bind overloads resolve
 * an already inflated view through the same resource. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component. The concrete subclass finds the views
 * and passes them to the constructor, which only stores them.
 */
package com.fennedex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.fennedex.message.R;
import com.netease.nim.uikit.business.session.helper.MsgBkImageView;

public abstract class MessageP2pChatFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MsgBkImageView messageActivityBackground;

  @NonNull
  public final KPSwitchRootLinearLayout messageActivityLayout;

  @NonNull
  public final RelativeLayout messageActivityListViewContainer;

  @NonNull
  public final LinearLayout messageBottomRewardContainer;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final FrameLayout teamNotifyBarPanel;

  /**
   * Stores the views that the subclass has already located. _localFieldCount goes unchanged to the
   * base class as the number of observed fields.
   */
  protected MessageP2pChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MsgBkImageView messageActivityBackground, KPSwitchRootLinearLayout messageActivityLayout,
      RelativeLayout messageActivityListViewContainer, LinearLayout messageBottomRewardContainer,
      RecyclerView messageListView, FrameLayout teamNotifyBarPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageActivityBackground = messageActivityBackground;
    this.messageActivityLayout = messageActivityLayout;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.messageBottomRewardContainer = messageBottomRewardContainer;
    this.messageListView = messageListView;
    this.teamNotifyBarPanel = teamNotifyBarPanel;
  }

  /**
   * With attachToRoot false and a non-null root, the inflater takes layout params from root but
   * does not add the view, so the caller must add it.
   */
  @NonNull
  public static MessageP2pChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageP2pChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageP2pChatFragmentBinding>inflateInternal(inflater, R.layout.message_p2p_chat_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageP2pChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no layout params from
   * a parent.
   */
  @Deprecated
  @NonNull
  public static MessageP2pChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageP2pChatFragmentBinding>inflateInternal(inflater, R.layout.message_p2p_chat_fragment, null, false, component);
  }

  public static MessageP2pChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that view is the root of a message_p2p_chat_fragment layout.
   */
  @Deprecated
  public static MessageP2pChatFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MessageP2pChatFragmentBinding)bind(component, view, R.layout.message_p2p_chat_fragment);
  }
}
