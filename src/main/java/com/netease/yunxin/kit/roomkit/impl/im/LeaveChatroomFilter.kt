/*
 * A predicate that ignores its first argument and matches a message only when its session ID
 * equals the given chatroom ID.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.msg.model.IMMessage

internal class LeaveChatroomFilter(private val chatroomId: String) :
    (String, IMMessage) -> Boolean {
    override fun invoke(ignored: String, message: IMMessage): Boolean =
        message.sessionId == chatroomId
}
