/*
 * Formats a member as "(userUuid, name)" for use as a text transform.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl

internal object MemberLabel : (RoomMemberImpl) -> CharSequence {
  override fun invoke(member: RoomMemberImpl) = "(${member.userUuid}, ${member.name})"
}
