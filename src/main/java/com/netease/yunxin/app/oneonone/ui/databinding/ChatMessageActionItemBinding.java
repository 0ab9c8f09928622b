/*
 * Gives typed access to one chat message action item: a FrameLayout root and a RadioButton child.
 * inflate turns the layout into views and bind wraps them. bind returns the binding when the
 * button is found, and otherwise throws an exception naming its ID.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

public final class ChatMessageActionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatMessageActionItem;

  @NonNull
  public final RadioButton chatMessageActionItemBtn;

  private ChatMessageActionItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatMessageActionItem,
      @NonNull RadioButton chatMessageActionItemBtn) {
    this.rootView = rootView;
    this.chatMessageActionItem = chatMessageActionItem;
    this.chatMessageActionItemBtn = chatMessageActionItemBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.chat_message_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageActionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // chatMessageActionItem is the root itself, so it and getRoot() return the same FrameLayout.
      // The cast requires the item layout's root to be a FrameLayout.
      FrameLayout chatMessageActionItem = (FrameLayout) rootView;

      id = R.id.chat_message_action_item_btn;
      RadioButton chatMessageActionItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionItemBtn == null) {
        break missingId;
      }

      // Only one child lookup can fail, so reaching the error path always reports
      // chat_message_action_item_btn.
      return new ChatMessageActionItemBinding((FrameLayout) rootView, chatMessageActionItem,
          chatMessageActionItemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
