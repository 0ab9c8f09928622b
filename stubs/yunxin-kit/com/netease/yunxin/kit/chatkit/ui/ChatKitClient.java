// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachParser;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

/** Entry of the chat kit: its settings and the custom message types it can read. */
public class ChatKitClient {
    private static ChatUIConfig chatUIConfig = new ChatUIConfig();

    /** Starts the kit on the IM SDK: custom messages are read back through the kit's parser. */
    public static void init(Context context) {
        ToastX.init(context);
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(CustomAttachParser.getInstance());
    }

    public static void addCustomAttach(int type, Class<? extends CustomAttachment> clazz) {
        CustomAttachParser.getInstance().addCustomAttach(type, clazz);
    }

    public static ChatUIConfig getChatUIConfig() {
        return chatUIConfig;
    }

    public static void setChatUIConfig(ChatUIConfig config) {
        chatUIConfig = config != null ? config : new ChatUIConfig();
    }
}
