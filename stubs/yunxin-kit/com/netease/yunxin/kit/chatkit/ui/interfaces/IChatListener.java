// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** Told which session a chat page shows. */
public interface IChatListener {
    void onSessionChange(String sessionId, SessionTypeEnum sessionType);
}
