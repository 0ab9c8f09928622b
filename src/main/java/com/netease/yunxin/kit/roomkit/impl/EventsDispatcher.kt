/*
 * Abstract sink for room events: subclasses add or remove members, hand out editors for room state
 * and per-member state, and may flush collected changes in commit.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberStatesHolder
import com.netease.yunxin.kit.roomkit.impl.model.RoomStatesHolder
import kotlin.Pair

abstract class EventsDispatcher {

    abstract fun addMembers(members: List<RoomMemberImpl>)

    abstract fun removeMembers(members: List<Pair<String, String>>)

    abstract fun getRoomStatesEditor(): RoomStatesHolder

    abstract fun getMemberStatesEditor(userUuid: String, rtcUid: String): RoomMemberStatesHolder

    /**
     * The default commit does nothing, and EventsDispatcherFactory calls it after every action it
     * runs.
     */
    open fun commit() {
    }
}
