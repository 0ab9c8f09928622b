/*
 * A deferred builder that creates a new chatroom text message with the given room and content each
 * time it is invoked.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

internal class SendChatroomTextMessageFactory(
    private val chatroomId: String,
    private val content: String
) : () -> ChatRoomMessage {
    override fun invoke(): ChatRoomMessage =
        ChatRoomMessageBuilder.createChatRoomTextMessage(
            chatroomId,
            content
        )
}
