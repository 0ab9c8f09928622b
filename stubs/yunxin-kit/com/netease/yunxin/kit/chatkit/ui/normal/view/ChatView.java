// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageProxy;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

import java.util.Collections;

/** A chat page's body: the message list, a slot under it for the app, and the input area. */
public class ChatView extends LinearLayout {
    private final ChatMessageListView messageListView;
    private final FrameLayout chatBodyBottomLayout;
    private final MessageBottomLayout inputView;
    private IMessageProxy messageProxy;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageListView = new ChatMessageListView(context);
        addView(messageListView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        chatBodyBottomLayout = new FrameLayout(context);
        addView(chatBodyBottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputView = new MessageBottomLayout(context);
        inputView.setId(R.id.inputView);
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessageProxy(IMessageProxy proxy) {
        this.messageProxy = proxy;
        inputView.setMessageProxy(proxy);
    }

    public ChatMessageListView getMessageListView() {
        return messageListView;
    }

    public FrameLayout getChatBodyBottomLayout() {
        return chatBodyBottomLayout;
    }

    /** Adds the message at the end, once, and scrolls to it. */
    public void appendMessage(ChatMessageBean message) {
        if (messageListView.getMessageAdapter().searchMessagePosition(message.getMessageData().getMessage().getUuid()) < 0) {
            messageListView.getMessageAdapter().appendMessages(Collections.singletonList(message));
        }
        messageListView.scrollToEnd();
    }
}
