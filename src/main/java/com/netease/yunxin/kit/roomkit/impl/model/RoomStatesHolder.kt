/*
 * Exposes a room's mutable live state and its property holder, with hooks to refresh the
 * whiteboard sharing info and the sharing member.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.impl.live.RoomLiveInfo

internal interface RoomStatesHolder {
  var liveState: RoomLiveInfo

  val propertyHolder: PropertyHolder

  fun updateWhiteboardSharingInfo(uuid: String, operator: String)

  fun updateWhiteboardSharingMember()
}
