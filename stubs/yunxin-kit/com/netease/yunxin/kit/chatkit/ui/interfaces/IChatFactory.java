// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import android.view.ViewGroup;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

/** The app's own message rows: a view type per message (negative: the kit's), and a holder per type (null: the kit's). */
public interface IChatFactory {
    int getItemViewType(ChatMessageBean messageBean);

    ChatBaseMessageViewHolder createViewHolder(ViewGroup parent, int viewType);
}
