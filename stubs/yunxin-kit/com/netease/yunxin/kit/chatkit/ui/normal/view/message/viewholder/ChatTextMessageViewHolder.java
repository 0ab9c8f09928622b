// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageTextViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

/** A text row; also the row of every message that has no holder of its own. */
public class ChatTextMessageViewHolder extends NormalChatBaseMessageViewHolder {
    protected NormalChatMessageTextViewHolderBinding textBinding;

    public ChatTextMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        textBinding = NormalChatMessageTextViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        Integer color = uiOptions.commonUIOption.messageTextColor != null ? uiOptions.commonUIOption.messageTextColor : properties.getMessageTextColor();
        if (color != null) textBinding.messageText.setTextColor(color);
        Integer size = uiOptions.commonUIOption.messageTextSize != null ? uiOptions.commonUIOption.messageTextSize : properties.getMessageTextSize();
        if (size != null) textBinding.messageText.setTextSize(size);
        MessageHelper.identifyFaceExpression(parent.getContext(), textBinding.messageText,
                MessageHelper.getMessageText(message.getMessageData().getMessage()), 0);
    }
}
