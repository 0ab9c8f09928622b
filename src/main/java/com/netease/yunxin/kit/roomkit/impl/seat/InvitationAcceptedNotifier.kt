/*
 * Captures an accepted seat invitation's seat index, operator and auto-agree flag, then forwards
 * them to each listener passed to invoke.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener

internal class InvitationAcceptedNotifier(
  private val seatIndex: Int,
  private val operateBy: String,
  private val isAutoAgree: Boolean
) : (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    listener.onSeatInvitationAccepted(seatIndex, operateBy, isAutoAgree)
  }
}
