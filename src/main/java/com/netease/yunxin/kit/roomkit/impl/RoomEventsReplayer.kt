/*
 * Replays a fixed list of room events, in list order, through the room context against the
 * dispatcher passed in; an empty list does nothing.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomEvent

private class RoomEventsReplayer(
    private val events: List<RoomEvent>,
    val roomContext: RoomContextImpl
) : (EventsDispatcher) -> Unit {
    override fun invoke(dispatcher: EventsDispatcher) {
        events.forEach {
            roomContext.handleSingleRoomEvent(dispatcher, it)
        }
    }
}
