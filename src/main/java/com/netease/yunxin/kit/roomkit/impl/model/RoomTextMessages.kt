/*
 * Text chat message whose messageType is always TEXT. As a data class, only the constructor fields
 * count in equals, so messageType plays no part in it.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.api.NERoomChatMessageType
import com.netease.yunxin.kit.roomkit.api.NERoomChatTextMessage

data class RoomTextMessages(
    override val messageUuid: String,
    override val fromUserUuid: String,
    override val fromNick: String,
    override val toUserUuidList: List<String>?,
    override val text: String,
    override val time: Long
) : NERoomChatTextMessage {
  override val messageType: NERoomChatMessageType = NERoomChatMessageType.TEXT
}
