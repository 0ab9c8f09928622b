/*
 * Keeps the seat index and user of a withdrawn seat request and forwards both to the listener on
 * invoke.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener

internal class RequestCancelledNotifier(
  private val seatIndex: Int,
  private val user: String
) : (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    listener.onSeatRequestCancelled(seatIndex, user)
  }
}
