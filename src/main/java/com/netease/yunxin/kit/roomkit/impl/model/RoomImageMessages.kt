/*
 * Carries an image chat message's fields, the same file fields plus width and height, as an
 * immutable data class implementing NERoomChatImageMessage.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.api.NERoomChatImageMessage
import com.netease.yunxin.kit.roomkit.api.NERoomChatMessageType

data class RoomImageMessages(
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
    override val path: String?,
    override val width: Int,
    override val height: Int
) : NERoomChatImageMessage {
    /**
     * A body property, so copy cannot change it and equality ignores it; it is always IMAGE.
     */
    override val messageType = NERoomChatMessageType.IMAGE
}
