/*
 * A deferred builder that creates a new chatroom image message for the given room each time it is
 * invoked, passing the image file's own name as the name argument.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

import java.io.File

internal class SendChatroomImageMessageFactory(
    private val chatroomId: String,
    private val imageFile: File
) : () -> ChatRoomMessage {
    override fun invoke(): ChatRoomMessage =
        ChatRoomMessageBuilder.createChatRoomImageMessage(
            chatroomId,
            imageFile,
            imageFile.name
        )
}
