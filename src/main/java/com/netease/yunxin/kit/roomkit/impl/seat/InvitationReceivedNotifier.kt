/*
 * Replays a received seat invitation, with its seat index, invited user and operator, on whatever
 * listener this function object is called with.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener

internal class InvitationReceivedNotifier(
  private val seatIndex: Int,
  private val user: String,
  private val operateBy: String
) : (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    listener.onSeatInvitationReceived(seatIndex, user, operateBy)
  }
}
