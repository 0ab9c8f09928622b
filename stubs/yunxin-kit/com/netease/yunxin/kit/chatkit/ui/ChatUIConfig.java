// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatFactory;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatInputMenu;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatListener;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;

/** The app's settings for every chat page. */
public class ChatUIConfig {
    public MessageProperties messageProperties;
    public IChatInputMenu chatInputMenu;
    public IChatListener chatListener;
    public IChatFactory chatFactory;
}
