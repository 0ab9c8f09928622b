/*
 * Holds the seat index, invited user and operator of a cancelled invitation and replays them on
 * any listener it is invoked with.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener

internal class InvitationCancelledNotifier(
  private val seatIndex: Int,
  private val user: String,
  private val operateBy: String
) : (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    listener.onSeatInvitationCancelled(seatIndex, user, operateBy)
  }
}
