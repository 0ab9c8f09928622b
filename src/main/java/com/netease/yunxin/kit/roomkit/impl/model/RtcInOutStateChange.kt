/*
 * Member event for a change in RTC join state; isJoined copies newValue.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal class RtcInOutStateChange(
  override val source: RoomMemberImpl,
  override val oldValue: Boolean,
  override val newValue: Boolean,
) : MemberPropertyChangeEvent() {
  val isJoined = newValue
}
