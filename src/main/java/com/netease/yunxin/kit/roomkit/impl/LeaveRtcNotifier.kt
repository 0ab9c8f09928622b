/*
 * Tells a room listener that the local member alone has left the RTC channel.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NERoomListener

internal class LeaveRtcNotifier(private val roomContext: RoomContextImpl) : (NERoomListener) -> Unit {
  override fun invoke(listener: NERoomListener) {
    listener.onMemberLeaveRtcChannel(listOf(roomContext.localMember))
  }
}
