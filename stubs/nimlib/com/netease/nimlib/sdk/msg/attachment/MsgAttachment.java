// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * A message attachment. toJson(true) is what travels to the receiver, where the registered
 * MsgAttachmentParser (custom messages) turns it back into an attachment.
 */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
