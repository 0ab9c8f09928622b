/*
 * Wraps removing a list of members from the room context as a reusable function value.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl

internal class RemoveMembersAction(private val roomContext: RoomContextImpl) :
    (List<RoomMemberImpl>) -> Unit {
  override fun invoke(members: List<RoomMemberImpl>) {
    roomContext.removeMembers(members)
  }
}
