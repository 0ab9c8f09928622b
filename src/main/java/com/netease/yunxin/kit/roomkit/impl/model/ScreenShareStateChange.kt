/*
 * Member event for a change in screen-share state, with an optional operator; isSharing copies
 * newValue.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal class ScreenShareStateChange(
  override val source: RoomMemberImpl,
  override val oldValue: Boolean,
  override val newValue: Boolean,
  val operator: String?
) : MemberPropertyChangeEvent() {

  val isSharing = newValue
}
