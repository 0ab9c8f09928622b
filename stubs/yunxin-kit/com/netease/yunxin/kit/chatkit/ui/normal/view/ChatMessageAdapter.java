// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageReader;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatAudioMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatTextMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatTipMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The chat page's messages, oldest first; rows come from the app's factory, else from the kit. */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatBaseMessageViewHolder> {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_TIP = 4;

    private final List<ChatMessageBean> messages = new ArrayList<>();
    private IMessageReader messageReader;

    public void setMessageReader(IMessageReader messageReader) {
        this.messageReader = messageReader;
    }

    public List<ChatMessageBean> getMessageList() {
        return messages;
    }

    public void appendMessages(List<ChatMessageBean> list) {
        int start = messages.size();
        messages.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addMessagesForward(List<ChatMessageBean> list) {
        messages.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    public void updateMessage(ChatMessageBean message, Object payload) {
        int position = searchMessagePosition(message.getMessageData().getMessage().getUuid());
        if (position >= 0) {
            messages.set(position, message);
            notifyItemChanged(position, payload);
        }
    }

    /** The row of the message with this uuid, or -1. */
    public int searchMessagePosition(String uuid) {
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(uuid, messages.get(i).getMessageData().getMessage().getUuid())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessageBean bean = messages.get(position);
        ChatUIConfig config = ChatKitClient.getChatUIConfig();
        if (config.chatFactory != null) {
            int type = config.chatFactory.getItemViewType(bean);
            if (type >= 0) return type;
        }
        MsgTypeEnum msgType = bean.getMessageData().getMessage().getMsgType();
        if (msgType == MsgTypeEnum.audio) return TYPE_AUDIO;
        if (msgType == MsgTypeEnum.tip) return TYPE_TIP;
        // In this stub, every message type except audio and tip falls to the text row, images and
        // video included; the kit gives those types rows of their own.
        return TYPE_TEXT;
    }

    @NonNull
    @Override
    public ChatBaseMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChatUIConfig config = ChatKitClient.getChatUIConfig();
        ChatBaseMessageViewHolder holder = config.chatFactory != null ? config.chatFactory.createViewHolder(parent, viewType) : null;
        if (holder != null) return holder;
        ChatBaseMessageViewHolderBinding binding = ChatBaseMessageViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if (viewType == TYPE_AUDIO) return new ChatAudioMessageViewHolder(binding, viewType);
        if (viewType == TYPE_TIP) return new ChatTipMessageViewHolder(binding, viewType);
        return new ChatTextMessageViewHolder(binding, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatBaseMessageViewHolder holder, int position) {
        holder.setMessageReader(messageReader);
        holder.setProperties(ChatKitClient.getChatUIConfig().messageProperties);
        holder.bindData(messages.get(position), position > 0 ? messages.get(position - 1) : null);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ChatBaseMessageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttachedToWindow();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
