/*
 * Suspends while the chatroom provider replaces a chatroom's tags, then logs the outcome and, if a
 * callback was given, reports code 0 on success or the provider's error.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.chatroom.model.ChatRoomTagsInfo
import com.netease.yunxin.kit.corekit.im.provider.ChatroomProvider
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

internal suspend fun IMRepositoryImpl.updateChatroomTags(
  chatroomId: String,
  callback: NECallback<Unit>?,
  tags: String,
) {
  val tagsInfo = ChatRoomTagsInfo()
  tagsInfo.tags = tags
  val result = ChatroomProvider.updateChatRoomTags(chatroomId, tagsInfo)
  if (result.success) {
    RoomLog.d("IMRepositoryImpl", "updateChatRoomTags onSuccess")
    callback?.let { CallbackExt.onResult(it, 0, "updateChatRoomTags success") }
  } else {
    RoomLog.d("IMRepositoryImpl", "updateChatRoomTags onFailed,msg:${result.msg}")
    callback?.let {
      // A failure with no message object is reported as code -1 with a null message.
      CallbackExt.onResult(
        it,
        result.msg?.code ?: -1,
        result.msg?.message
      )
    }
  }
}
