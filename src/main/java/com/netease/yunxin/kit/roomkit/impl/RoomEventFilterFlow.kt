/*
 * A flow that collects its upstream through a RoomEventFilterCollector on each collection, so the
 * collector passed in only receives events of the context's room.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RoomEventFilterFlow(
    private val upstream: Flow<RoomEvent>,
    private val roomContext: RoomContextImpl
) : Flow<RoomEvent> {

    override suspend fun collect(collector: FlowCollector<RoomEvent>) {
        upstream.collect(RoomEventFilterCollector(collector, roomContext))
    }
}
