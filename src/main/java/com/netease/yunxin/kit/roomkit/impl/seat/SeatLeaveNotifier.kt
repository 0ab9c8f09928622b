/*
 * Reports that a user left a seat by passing the stored seat index and user to the listener's
 * onSeatLeave.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener

internal class SeatLeaveNotifier(private val seatIndex: Int, private val user: String) :
  (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    listener.onSeatLeave(seatIndex, user)
  }
}
