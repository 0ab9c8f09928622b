/*
 * Stores a rejected invitation's seat index and operator and passes both to the listener given to
 * invoke.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener

internal class InvitationRejectedNotifier(
  private val seatIndex: Int,
  private val operateBy: String
) : (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    listener.onSeatInvitationRejected(seatIndex, operateBy)
  }
}
