/*
 * Resynchronizes the room after the IM connection logs in again. A LOGGED_IN event requests a
 * throttled snapshot fetch, while every other IM auth event is only logged.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.im.IMAuthEvent
import com.netease.yunxin.kit.roomkit.impl.im.IMAuthListener
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

class RoomContextImAuthListener(
    private val roomContext: RoomContextImpl,
) : IMAuthListener {
  override fun onIMAuthEvent(evt: IMAuthEvent) {
    RoomLog.i("RoomContext", "imEventListener evt: $evt")
    // Unlike RoomContextAuthListener, this listener never ends the room.
    when (evt) {
      IMAuthEvent.LOGGED_IN -> {
        RoomLog.i("RoomContext", "imEventListener reLogin, start fetchSnapshot start")
        roomContext.fetchSnapshotThrottled("login", -2)
      }
      else -> {
        // nothing
      }
    }
  }
}
