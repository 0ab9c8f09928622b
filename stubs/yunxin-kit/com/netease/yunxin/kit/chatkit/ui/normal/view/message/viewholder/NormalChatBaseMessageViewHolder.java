// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

/** A row in the normal style: the message sits in a bubble, white when received, blue when sent. */
public abstract class NormalChatBaseMessageViewHolder extends ChatBaseMessageViewHolder {

    public NormalChatBaseMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(24f);
        bubble.setColor(MessageHelper.isReceivedMessage(message) ? Color.WHITE : Color.parseColor("#D6E4FF"));
        getMessageContainer().setBackground(bubble);
    }
}
