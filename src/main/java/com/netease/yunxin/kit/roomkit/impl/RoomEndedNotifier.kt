/*
 * Binds an end reason so that, applied to any listener, it reports the room as ended with that
 * reason.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NERoomEndReason
import com.netease.yunxin.kit.roomkit.api.NERoomListener

private class RoomEndedNotifier(private val reason: NERoomEndReason) : (NERoomListener) -> Unit {
    override fun invoke(listener: NERoomListener) = listener.onRoomEnded(reason)
}
