// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Rebuilds a custom message's attachment from its JSON on the receiving side.
 */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
