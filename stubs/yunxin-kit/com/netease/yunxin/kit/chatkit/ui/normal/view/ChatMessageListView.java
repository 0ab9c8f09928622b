// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

/** The message list of a chat page. */
public class ChatMessageListView extends RecyclerView {
    private final ChatMessageAdapter messageAdapter = new ChatMessageAdapter();

    public ChatMessageListView(Context context) {
        this(context, null);
    }

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(messageAdapter);
    }

    public ChatMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public void updateMessage(ChatMessageBean message, Object payload) {
        messageAdapter.updateMessage(message, payload);
    }

    public void scrollToEnd() {
        if (messageAdapter.getItemCount() > 0) {
            scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }
}
