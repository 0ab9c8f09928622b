/*
 * Sits in front of a downstream collector and passes on only the events that belong to the
 * context's room and app.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomEvent

import kotlinx.coroutines.flow.FlowCollector

internal class RoomEventFilterCollector(
    private val collector: FlowCollector<RoomEvent>,
    private val roomContext: RoomContextImpl
) : FlowCollector<RoomEvent> {
    override suspend fun emit(value: RoomEvent) {
        // 过滤掉房间roomUuid不匹配和appKey不匹配的事件
        if (value.roomUuid != roomContext.roomUuid ||
            (value.appKey != null && value.appKey != roomContext.authorizationProvider.appKey)
        ) {
            // The event is dropped silently; an event with a null app key is kept whenever its
            // room id matches.
            return
        }
        return collector.emit(value)
    }
}
