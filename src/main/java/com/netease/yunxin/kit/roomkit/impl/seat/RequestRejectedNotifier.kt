/*
 * Forwards a rejected seat request's seat index, requesting user and operator to any listener this
 * function object receives.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener

internal class RequestRejectedNotifier(
  private val seatIndex: Int,
  private val user: String,
  private val operateBy: String
) : (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    listener.onSeatRequestRejected(seatIndex, user, operateBy)
  }
}
