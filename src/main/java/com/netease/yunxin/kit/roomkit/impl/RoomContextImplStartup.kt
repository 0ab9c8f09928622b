/*
 * Starts a room context. It applies any initial snapshot without notifying listeners, yields once,
 * registers network, room-event, auth and IM listeners, and fetches an initial snapshot only when
 * none was supplied.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomSnapshotResult
import kotlinx.coroutines.delay

internal suspend fun RoomContextImpl.startup(firstSnapshotResult: RoomSnapshotResult?) {
    firstSnapshotResult?.let {
        updateRoomData(it, shouldDispatchEvents = false)
    }
    delay(1)
    handleNetworkStatusEvents(shouldDispatchEvents = true)
    startListeningRoomEvents()
    handleAuthEvents(shouldDispatchEvents = true)
    handleImEvents(shouldDispatchEvents = true)
    if (firstSnapshotResult == null) {
        fetchSnapshot("initial")
    }
}
