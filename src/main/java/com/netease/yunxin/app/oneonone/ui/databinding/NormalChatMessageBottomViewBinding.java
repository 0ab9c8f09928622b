/*
 * Holds typed references to every required child of the chat bottom input layout, so callers can
 * reach them without repeated lookups. inflate loads the layout resource and hands the new view to
 * bind. bind looks up each child by ID in a fixed order and passes all of them to the private
 * constructor, and getRoot returns the top ConstraintLayout. Every reference is final and set
 * once, so one instance describes exactly one inflated view tree. bind throws if the root is not a
 * ConstraintLayout or if any of its 19 looked-up IDs is absent.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.RecordView;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

/** A view binding class for a layout file. */
@SuppressWarnings({"UnusedBuilderBinding", "deprecation"})
public final class NormalChatMessageBottomViewBinding implements ViewBinding {
  // Top of the bound tree; bind passes the same object here and to chatMessageInputRoot, so both
  // refer to one view.
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView chatMessageActionContainer;

  @NonNull public final ViewPager2 chatMessageActionsPanel;

  // This is a ConstraintLayout helper rather than a drawn view; changing its visibility applies to
  // the views it references in the layout.
  @NonNull public final Group chatMessageEditInput;

  @NonNull public final EmojiPickerView chatMessageEmojiView;

  @NonNull public final TextView chatMessageInputAduioTv;

  @NonNull public final ImageView chatMessageInputAudioIv;

  @NonNull public final LinearLayout chatMessageInputBarLayout;

  @NonNull public final FrameLayout chatMessageInputContainer;

  @NonNull public final ImageView chatMessageInputEmojiIv;

  @NonNull public final EditText chatMessageInputEt;

  @NonNull public final ImageView chatMessageInputGiftIv;

  @NonNull public final RoundFrameLayout chatMessageInputLayout;

  @NonNull public final FrameLayout chatMessageInputLeftContainer;

  @NonNull public final FrameLayout chatMessageInputRightContainer;

  // Not found by ID: bind fills it with the root view itself, so it is never a separate child.
  @NonNull public final ConstraintLayout chatMessageInputRoot;

  @NonNull public final RecordView chatMessageRecordView;

  @NonNull public final TextView chatMessageVoiceInTip;

  @NonNull public final ImageView ivReplyClose;

  @NonNull public final LinearLayout llyReply;

  @NonNull public final TextView tvReplyContent;

  // Private so that bind is the only way in; bind calls it only after every lookup has returned
  // non-null, which is what backs the NonNull marks on the fields.
  private NormalChatMessageBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatMessageActionContainer,
      @NonNull ViewPager2 chatMessageActionsPanel, @NonNull Group chatMessageEditInput,
      @NonNull EmojiPickerView chatMessageEmojiView, @NonNull TextView chatMessageInputAduioTv,
      @NonNull ImageView chatMessageInputAudioIv,
      @NonNull LinearLayout chatMessageInputBarLayout,
      @NonNull FrameLayout chatMessageInputContainer,
      @NonNull ImageView chatMessageInputEmojiIv, @NonNull EditText chatMessageInputEt,
      @NonNull ImageView chatMessageInputGiftIv,
      @NonNull RoundFrameLayout chatMessageInputLayout,
      @NonNull FrameLayout chatMessageInputLeftContainer,
      @NonNull FrameLayout chatMessageInputRightContainer,
      @NonNull ConstraintLayout chatMessageInputRoot, @NonNull RecordView chatMessageRecordView,
      @NonNull TextView chatMessageVoiceInTip, @NonNull ImageView ivReplyClose,
      @NonNull LinearLayout llyReply, @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.chatMessageActionContainer = chatMessageActionContainer;
    this.chatMessageActionsPanel = chatMessageActionsPanel;
    this.chatMessageEditInput = chatMessageEditInput;
    this.chatMessageEmojiView = chatMessageEmojiView;
    this.chatMessageInputAduioTv = chatMessageInputAduioTv;
    this.chatMessageInputAudioIv = chatMessageInputAudioIv;
    this.chatMessageInputBarLayout = chatMessageInputBarLayout;
    this.chatMessageInputContainer = chatMessageInputContainer;
    this.chatMessageInputEmojiIv = chatMessageInputEmojiIv;
    this.chatMessageInputEt = chatMessageInputEt;
    this.chatMessageInputGiftIv = chatMessageInputGiftIv;
    this.chatMessageInputLayout = chatMessageInputLayout;
    this.chatMessageInputLeftContainer = chatMessageInputLeftContainer;
    this.chatMessageInputRightContainer = chatMessageInputRightContainer;
    this.chatMessageInputRoot = chatMessageInputRoot;
    this.chatMessageRecordView = chatMessageRecordView;
    this.chatMessageVoiceInTip = chatMessageVoiceInTip;
    this.ivReplyClose = ivReplyClose;
    this.llyReply = llyReply;
    this.tvReplyContent = tvReplyContent;
  }

  // Returns the view that was passed to bind, typed as ConstraintLayout; callers add this to the
  // screen when inflate was not asked to attach it.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent, so the root's layout_ attributes from the XML are not applied until
  // the caller adds the view to a container.
  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent is still used to build the
    // root's LayoutParams, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.normal_chat_message_bottom_view, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw at the end; the only way to
    // leave normally is the return at its bottom.
    missingId: {
      id = R.id.chat_message_action_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no child has the ID.
      RecyclerView chatMessageActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_actions_panel;
      ViewPager2 chatMessageActionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionsPanel == null) {
        break missingId;
      }

      id = R.id.chat_message_edit_input;
      Group chatMessageEditInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEditInput == null) {
        break missingId;
      }

      id = R.id.chat_message_emoji_view;
      EmojiPickerView chatMessageEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEmojiView == null) {
        break missingId;
      }

      id = R.id.chat_message_input_aduio_tv;
      TextView chatMessageInputAduioTv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputAduioTv == null) {
        break missingId;
      }

      id = R.id.chat_message_input_audio_iv;
      ImageView chatMessageInputAudioIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputAudioIv == null) {
        break missingId;
      }

      id = R.id.chat_message_input_bar_layout;
      LinearLayout chatMessageInputBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputBarLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_container;
      FrameLayout chatMessageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_emoji_iv;
      ImageView chatMessageInputEmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputEmojiIv == null) {
        break missingId;
      }

      id = R.id.chat_message_input_et;
      EditText chatMessageInputEt = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputEt == null) {
        break missingId;
      }

      id = R.id.chat_message_input_gift_iv;
      ImageView chatMessageInputGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputGiftIv == null) {
        break missingId;
      }

      id = R.id.chat_message_input_layout;
      RoundFrameLayout chatMessageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_left_container;
      FrameLayout chatMessageInputLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLeftContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_right_container;
      FrameLayout chatMessageInputRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputRightContainer == null) {
        break missingId;
      }

      // The root doubles as chatMessageInputRoot; if the root is some other view type, the cast
      // fails with ClassCastException rather than the missing-ID error.
      ConstraintLayout chatMessageInputRoot = (ConstraintLayout) rootView;

      id = R.id.chat_message_record_view;
      RecordView chatMessageRecordView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRecordView == null) {
        break missingId;
      }

      id = R.id.chat_message_voice_in_tip;
      TextView chatMessageVoiceInTip = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageVoiceInTip == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss: if both llyReply and
      // tvReplyContent were absent, the error would name only llyReply.
      id = R.id.llyReply;
      LinearLayout llyReply = ViewBindings.findChildViewById(rootView, id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; the root is cast again for the private
      // rootView field.
      return new NormalChatMessageBottomViewBinding((ConstraintLayout) rootView,
          chatMessageActionContainer, chatMessageActionsPanel, chatMessageEditInput, chatMessageEmojiView,
          chatMessageInputAduioTv, chatMessageInputAudioIv, chatMessageInputBarLayout, chatMessageInputContainer,
          chatMessageInputEmojiIv, chatMessageInputEt, chatMessageInputGiftIv, chatMessageInputLayout,
          chatMessageInputLeftContainer, chatMessageInputRightContainer, chatMessageInputRoot,
          chatMessageRecordView, chatMessageVoiceInTip, ivReplyClose, llyReply, tvReplyContent);
    }
    // Turns the numeric ID left in id into its resource name for the message; this line is reached
    // only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a layout missing a required child fails at bind time
    // instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
