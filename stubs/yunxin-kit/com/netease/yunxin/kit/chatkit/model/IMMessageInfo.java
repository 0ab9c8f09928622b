// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/** A message as the chat page lists it. */
public class IMMessageInfo implements Serializable {
    private final IMMessage message;

    public IMMessageInfo(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }
}
