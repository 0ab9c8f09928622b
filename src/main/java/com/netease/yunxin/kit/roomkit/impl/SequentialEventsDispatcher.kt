/*
 * Applies in-order room events directly to the live RoomData. A member lookup succeeds only when
 * both the user id and the rtcUid match the current record, so events for a member's earlier RTC
 * session find no editor. Adding and removing members is forwarded to delegates supplied by the
 * owner.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomData
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberStatesHolder

internal class SequentialEventsDispatcher(
    private val roomData: RoomData,
    private val addMembersDelegate: (members: List<RoomMemberImpl>) -> Unit,
    private val removeMembersDelegate: (members: List<RoomMemberImpl>) -> Unit,
) : EventsDispatcher() {

    override fun getMemberStatesEditor(userUuid: String, rtcUid: String?): RoomMemberStatesHolder? {
        val target = roomData.getMember(userUuid)
        // If no member exists, the comparison is still evaluated, but the result is the null
        // target either way.
        return if (target?.rtcUid == rtcUid) {
            target
        } else {
            null
        }
    }

    override fun getRoomStatesEditor(): RoomData {
        return roomData
    }

    override fun addMembers(members: List<RoomMemberImpl>) {
        addMembersDelegate(members)
    }

    /**
     * Each userUuid and rtcUid pair is resolved the same way. Pairs whose member is absent or has
     * another rtcUid are dropped before the delegate is called.
     */
    override fun removeMembers(members: List<Pair<String, String?>>) {
        removeMembersDelegate(
            members.mapNotNull { pair ->
                val target = roomData.getMember(pair.first)
                if (target?.rtcUid == pair.second) {
                    target
                } else {
                    null
                }
            }
        )
    }
}
