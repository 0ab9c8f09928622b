/*
 * Connects the room's lifetime to account authentication.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NERoomEndReason
import com.netease.yunxin.kit.roomkit.api.service.NEAuthEvent
import com.netease.yunxin.kit.roomkit.api.service.NEAuthListener

/**
 * 房间鉴权事件监听器. 除[NEAuthEvent.LOGGED_IN]及[NEAuthEvent.TOKEN_EXPIRED]外的鉴权事件,均会结束房间.
 */
class RoomContextAuthListener(
    private val roomContext: RoomContextImpl,
) : NEAuthListener {
  override fun onAuthEvent(evt: NEAuthEvent) {
    when (evt) {
      NEAuthEvent.LOGGED_IN,
      NEAuthEvent.TOKEN_EXPIRED -> {
        // ignore
      }
      else -> {
        // Every enum value not named above, whether or not it is listed in the doc comment, ends
        // the room with LOGIN_STATE_ERROR.
        roomContext.shutdown(NERoomEndReason.LOGIN_STATE_ERROR)
      }
    }
  }
}
