/*
 * Passes the same list of departed members to each listener it is applied to, in a single
 * callback.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NERoomListener
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl

private class RoomMembersLeftNotifier(private val members: List<RoomMemberImpl>) :
    (NERoomListener) -> Unit {
    override fun invoke(listener: NERoomListener) {
        listener.onMemberLeaveRoom(members)
    }
}
