/*
 * A deferred builder that creates a new chatroom file message for the given room each time it is
 * invoked, passing the file's own name as the name argument.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

import java.io.File

internal class SendChatroomFileMessageFactory(
    private val chatroomId: String,
    private val file: File
) : () -> ChatRoomMessage {
    override fun invoke(): ChatRoomMessage =
        ChatRoomMessageBuilder.createChatRoomFileMessage(chatroomId, file, file.name)
}
