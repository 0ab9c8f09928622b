/*
 * Chooses the manager-added or manager-removed callback from the flag and passes the same user
 * list to the listener.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener

internal class ManagerChangeNotifier(private val isAdded: Boolean, private val user: List<String>) :
  (NESeatEventListener) -> Unit {
  override fun invoke(listener: NESeatEventListener) {
    if (isAdded) listener.onSeatManagerAdded(user) else listener.onSeatManagerRemoved(user)
  }
}
