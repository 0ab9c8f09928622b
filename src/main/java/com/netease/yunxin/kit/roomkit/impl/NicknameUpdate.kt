/*
 * Deferred action that sets the local user's chatroom nickname to the stored name.
 */
package com.netease.yunxin.kit.roomkit.impl

internal class NicknameUpdate(private val roomContext: RoomContextImpl, private val name: String) :
    () -> Unit {
  override fun invoke() {
    roomContext.chatController.updateMyChatroomNickname(name)
  }
}
