/*
 * Replays an approved seat request, with its seat index, requesting user, approver and auto-agree
 * flag, on the listener handed to invoke.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener

internal class RequestApprovedNotifier(
  private val seatIndex: Int,
  private val user: String,
  private val operateBy: String,
  private val isAutoAgree: Boolean
) : (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    listener.onSeatRequestApproved(seatIndex, user, operateBy, isAutoAgree)
  }
}
