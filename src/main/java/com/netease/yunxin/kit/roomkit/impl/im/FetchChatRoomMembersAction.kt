/*
 * Fetches one page of chatroom members through ChatroomProvider and reports the outcome to an
 * optional callback. On success it sends code 0 with the member list. Otherwise it logs the
 * failure and passes on the provider's error code and message.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.yunxin.kit.corekit.im.provider.ChatroomProvider
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.onResult
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

/**
 * 获取聊天室成员列表
 */
internal suspend fun fetchChatRoomMembersAction(
    chatroomId: String,
    type: MemberQueryType,
    time: Long,
    limit: Int,
    callback: NECallback<List<ChatRoomMember>>?
) {
    val response = ChatroomProvider.fetchRoomMembers(chatroomId, type, time, limit)
    if (response.success) {
        callback?.onResult(0, "Success", response.value)
    } else {
        RoomLog.e("IMRepositoryImpl", "fetchChatRoomMembers failed msg:${response.msg}")
        // When the provider gives no error object, the callback gets code -1 and a null message.
        callback?.onResult(response.msg?.code ?: -1, response.msg?.message)
    }
}
