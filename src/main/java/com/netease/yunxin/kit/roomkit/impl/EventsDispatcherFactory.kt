/*
 * Creates event dispatchers over one RoomData and the add and remove callbacks for members, runs a
 * caller's action against a dispatcher, and then commits it. Each replay run gets a fresh
 * ReplayEventsDispatcher, while sequential runs reuse one lazily created
 * SequentialEventsDispatcher, so any state it keeps carries over from call to call.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomData
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl

internal class EventsDispatcherFactory(private val roomData: RoomData, private val addMembers: (members: List<RoomMemberImpl>) -> Unit, private val removeMembers: (members: List<RoomMemberImpl>) -> Unit) {

    private var sequentialEventsDispatcher: SequentialEventsDispatcher? = null

    fun beginReplay(action: (eventsDispatcher: EventsDispatcher) -> Unit) {
        val replayEventsDispatcher = ReplayEventsDispatcher(roomData, addMembers, removeMembers)
        action(replayEventsDispatcher)
        replayEventsDispatcher.commit()
    }

    fun beginSequential(action: (eventsDispatcher: EventsDispatcher) -> Unit) {
        // Created on first use and kept for as long as the factory lives.
        if (sequentialEventsDispatcher == null) {
            sequentialEventsDispatcher = SequentialEventsDispatcher(roomData, addMembers, removeMembers)
        }

        val sequentialEventsDispatcher = sequentialEventsDispatcher!!
        action(sequentialEventsDispatcher)
        sequentialEventsDispatcher.commit()
    }
}
