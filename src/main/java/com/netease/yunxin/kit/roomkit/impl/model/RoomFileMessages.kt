/*
 * Carries a file chat message's fields as an immutable data class implementing
 * NERoomChatFileMessage.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.api.NERoomChatFileMessage
import com.netease.yunxin.kit.roomkit.api.NERoomChatMessageType

data class RoomFileMessages(
    override val messageUuid: String,
    override val fromUserUuid: String,
    override val fromNick: String,
    override val toUserUuidList: List<String>?,
    override val time: Long,
    override val displayName: String?,
    override val extension: String?,
    override val md5: String?,
    override val url: String,
    override val size: Long,
    override val thumbPath: String?,
    override val path: String?
) : NERoomChatFileMessage {
    /**
     * Set in the body, not the constructor, so it is left out of equals, hashCode and copy and is
     * always FILE.
     */
    override val messageType = NERoomChatMessageType.FILE
}
