/*
 * Receives batches of chatroom messages per chatroom and byte progress of attachment transfers by
 * message uuid.
 */
package com.netease.yunxin.kit.roomkit.impl.im

internal interface IMChatroomMessageListener {

  fun onReceiveIMChatroomMessage(chatroomId: String, messages: List<IMChatroomMessage>)

  fun onIMMessageAttachmentProgress(messageUuid: String, transferred: Long, total: Long)
}
