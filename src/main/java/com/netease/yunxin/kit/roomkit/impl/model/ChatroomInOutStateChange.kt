/*
 * Reports a member's chatroom presence changing, with no subject; isJoined mirrors newValue.
 */
package com.netease.yunxin.kit.roomkit.impl.model

class ChatroomInOutStateChange(
  override val source: RoomMemberImpl,
  override val oldValue: Boolean,
  override val newValue: Boolean
) :
  MemberPropertyChangeEvent(subject = null) {
  val isJoined: Boolean = newValue
}
