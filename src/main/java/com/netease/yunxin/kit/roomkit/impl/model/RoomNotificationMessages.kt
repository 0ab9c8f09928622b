/*
 * Notification chat message holding sender, optional recipients, time, event type, operator and
 * affected members, with a fixed notification message type.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.api.NERoomChatEventType
import com.netease.yunxin.kit.roomkit.api.NERoomChatMessageType
import com.netease.yunxin.kit.roomkit.api.NERoomChatNotificationMessage
import com.netease.yunxin.kit.roomkit.api.NERoomMember

/**
 *   系统通知
 */
internal data class RoomNotificationMessages(
	override val messageUuid: String,
	override val fromUserUuid: String,
	override val fromNick: String,
	override val toUserUuidList: List<String>?,
	override val time: Long,
	override val eventType: NERoomChatEventType,
	override val operateBy: NERoomMember?,
	override val members: List<NERoomMember>?,
) : NERoomChatNotificationMessage {
	/**
	 * This is declared in the body rather than the constructor, so it is the same for every
	 * instance and is left out of the generated `equals`, `hashCode`, `copy` and `toString`.
	 */
	override val messageType: NERoomChatMessageType = NERoomChatMessageType.NOTIFACATION
}
