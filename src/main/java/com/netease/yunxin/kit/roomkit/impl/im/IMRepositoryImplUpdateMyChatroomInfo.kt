/*
 * Builds a member update holding only the new nickname, flagged to be saved, and passes it to the
 * chatroom provider; the call's result is ignored.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate
import com.netease.yunxin.kit.corekit.im.provider.ChatroomProvider

internal suspend fun IMRepositoryImpl.updateMyChatroomInfo(
  chatroomId: String,
  nickname: String,
) {
  val nimMember = ChatRoomMemberUpdate()
  nimMember.nick = nickname
  nimMember.needSave = true
  ChatroomProvider.updateMyRoomRole(chatroomId, nimMember, true, null)
}
