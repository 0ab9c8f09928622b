/*
 * A terminal collector that hands every collected room event to the room context for handling.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomEvent

import kotlinx.coroutines.flow.FlowCollector

private class RoomEventsCollector(private val roomContext: RoomContextImpl) :
    FlowCollector<RoomEvent> {
    override suspend fun emit(value: RoomEvent) {
        roomContext.handleRoomEvents(value)
    }
}
