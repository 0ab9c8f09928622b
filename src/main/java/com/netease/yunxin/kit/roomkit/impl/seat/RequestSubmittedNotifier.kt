/*
 * Passes a newly submitted seat request's seat index and user to the listener given when the
 * function object is invoked.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener

internal class RequestSubmittedNotifier(
  private val seatIndex: Int,
  private val user: String
) : (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    listener.onSeatRequestSubmitted(seatIndex, user)
  }
}
