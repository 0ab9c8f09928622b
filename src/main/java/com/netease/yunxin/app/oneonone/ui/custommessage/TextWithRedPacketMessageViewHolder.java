/*
 * Shows a text message tied to a red packet, using the chat kit's standard text bubble and taking
 * its text from the custom attachment. bindData styles and fills the text view, and
 * onAttachedToWindow reports the message as read.
 */
package com.netease.yunxin.app.oneonone.ui.custommessage;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.fennedex.android.im.yunxin.msg.custom.TextWithRedPacketMessageAttachment;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageTextViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.options.CommonUIOption;

public class TextWithRedPacketMessageViewHolder extends NormalChatBaseMessageViewHolder {

  private NormalChatMessageTextViewHolderBinding mTextBinding;

  public TextWithRedPacketMessageViewHolder(
      @NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
    super(baseViewBinding, viewType);
  }

  @Override
  public void addViewToMessageContainer() {
    mTextBinding =
        NormalChatMessageTextViewHolderBinding.inflate(
            LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
  }

  @Override
  public void bindData(@NonNull ChatMessageBean data, ChatMessageBean lastMessageBean) {
    super.bindData(data, lastMessageBean);
    TextWithRedPacketMessageAttachment attachment =
        (TextWithRedPacketMessageAttachment) data.getMessageData().getMessage().getAttachment();
    // A null attachment returns before any styling or text is applied.
    if (attachment == null) {
      return;
    }
    CommonUIOption commonUIOption = uiOptions.commonUIOption;
    // Colour and size each prefer the common UI option and fall back to the properties value; when
    // neither is set, the view keeps its current value.
    if (commonUIOption.messageTextColor != null) {
      mTextBinding.messageText.setTextColor(commonUIOption.messageTextColor);
    } else if (properties.getMessageTextColor() != null) {
      mTextBinding.messageText.setTextColor(properties.getMessageTextColor());
    }
    if (commonUIOption.messageTextSize != null) {
      mTextBinding.messageText.setTextSize(commonUIOption.messageTextSize);
    } else if (properties.getMessageTextSize() != null) {
      mTextBinding.messageText.setTextSize(properties.getMessageTextSize());
    }
    // The attachment text is passed, together with the text view, to
    // MessageHelper.identifyFaceExpression.
    MessageHelper.identifyFaceExpression(
        mTextBinding.getRoot().getContext(), mTextBinding.messageText, attachment.getText(), 0);
  }

  @Override
  public void onAttachedToWindow() {
    // Each null check guards one link from reader to message data, so a holder with no reader or
    // no bound message reports nothing.
    if (messageReader != null && currentMessage != null && currentMessage.getMessageData() != null)
      messageReader.messageRead(currentMessage.getMessageData());
  }
}
