/*
 * Wraps a seat item list and hands that same list instance to each listener's onSeatListChanged
 * when invoked.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener
import com.netease.yunxin.kit.roomkit.api.service.NESeatItem

internal class SeatListChangedNotifier(private val items: List<NESeatItem>) :
  (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    listener.onSeatListChanged(items)
  }
}
