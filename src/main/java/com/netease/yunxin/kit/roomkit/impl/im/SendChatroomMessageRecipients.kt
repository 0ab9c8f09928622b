/*
 * Replaces a message's target accounts with the given collection, dropping duplicates. toSet keeps
 * the order in which items are first seen, so [a, b, a] becomes [a, b].
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

internal class SendChatroomMessageRecipients(
    private val message: ChatRoomMessage
) : (Collection<String>) -> Unit {
    override fun invoke(accounts: Collection<String>) {
        message.toAccounts = accounts.toSet().toList()
    }
}
