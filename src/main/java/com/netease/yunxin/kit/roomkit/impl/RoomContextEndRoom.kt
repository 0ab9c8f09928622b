/*
 * Ends the room on the server, and when forced, first shuts the local context down as a
 * self-leave.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NERoomEndReason
import com.netease.yunxin.kit.roomkit.impl.model.NEResult

internal suspend fun RoomContextImpl.endRoomLifecycle(isForce: Boolean): NEResult<Unit> {
  if (isForce) {
    shutdown(NERoomEndReason.LEAVE_BY_SELF)
  }
  return roomRepository.endRoom(roomUuid)
}
