/*
 * Renders a break-the-ice custom message as a plain text bubble. The kit's text layout is inflated
 * into the message container, and each bind shows the attachment's text with colour and size taken
 * from the UI options or, failing those, from the chat properties. Attaching the row reports the
 * message as read.
 */
package com.netease.yunxin.app.oneonone.ui.custommessage;

import android.view.LayoutInflater;

import com.fennedex.android.im.yunxin.msg.custom.BreakTheIceMessageAttachment;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageTextViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.options.CommonUIOption;

/**
 * 破冰弱提醒
 */
public class BreakTheIceMessageViewHolder extends NormalChatBaseMessageViewHolder {
    private NormalChatMessageTextViewHolderBinding mTextBinding;

    public BreakTheIceMessageViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        // Inflated straight into the container with attachToRoot true; the binding is kept so
        // bindData can reach the text view.
        mTextBinding = NormalChatMessageTextViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()),
                getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessage) {
        // The base binding runs before the attachment check, so the common parts of the row are
        // set up even when there is no attachment.
        super.bindData(data, preMessage);
        // The cast throws ClassCastException if the attachment is of another type; a null
        // attachment leaves the text view as it was.
        BreakTheIceMessageAttachment attachment = (BreakTheIceMessageAttachment) data.getMessageData().getMessage().getAttachment();
        if (attachment == null) {
            return;
        }

        // UI option values take precedence over property values; when neither is set, the layout's
        // own colour and size stay.
        CommonUIOption commonUIOption = uiOptions.commonUIOption;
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

        // The attachment text goes through the face-expression helper rather than a plain setText.
        MessageHelper.identifyFaceExpression(mTextBinding.getRoot().getContext(), mTextBinding.messageText, attachment.getText(), 0);
    }

    @Override
    public void onAttachedToWindow() {
        // The read is reported only when a reader is installed and a message with data is bound;
        // otherwise attaching does nothing.
        if (messageReader != null && currentMessage != null && currentMessage.getMessageData() != null) {
            messageReader.messageRead(currentMessage.getMessageData());
        }
    }
}
