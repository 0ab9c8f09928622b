/*
 * Carries the seat index, kicked user and operator of a kick and delivers them to a listener
 * through invoke.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener

internal class KickedNotifier(
  private val seatIndex: Int,
  private val user: String,
  private val operateBy: String
) : (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    listener.onSeatKicked(seatIndex, user, operateBy)
  }
}
