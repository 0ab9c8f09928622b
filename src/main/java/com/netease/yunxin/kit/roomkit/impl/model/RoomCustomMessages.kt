/*
 * Custom-type chat message model holding the sender, optional recipient list, raw attachment
 * string and timestamp.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.api.NERoomChatCustomMessage
import com.netease.yunxin.kit.roomkit.api.NERoomChatMessageType

internal data class RoomCustomMessages(
  override val messageUuid: String,
  override val fromUserUuid: String,
  override val fromNick: String,
  override val toUserUuidList: List<String>?,
  override val attachStr: String,
  override val time: Long
) : NERoomChatCustomMessage {
  /**
   * Constant for every instance rather than a constructor parameter.
   */
  override val messageType: NERoomChatMessageType = NERoomChatMessageType.CUSTOM
}
