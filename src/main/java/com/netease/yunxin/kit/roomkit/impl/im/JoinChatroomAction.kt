/*
 * Enters a chatroom through ChatroomProvider and reports the result to an optional callback. On
 * success it adds the chatroom ID to impl.joinedChatroomIds, then reports code 0. On failure it
 * logs and reports the provider's code and message, or -1 when there is no error object.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.yunxin.kit.corekit.im.provider.ChatroomProvider
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.onResult
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

/**
 * 进入聊天室，成功后记录已加入的聊天室 ID
 * @param enterChatRoomData 进入聊天室的必需的相关数据
 */
internal suspend fun joinChatroomAction(
    enterChatRoomData: EnterChatRoomData,
    impl: IMRepositoryImpl,
    chatroomId: String,
    callback: NECallback<Unit>?
) {
    val result = ChatroomProvider.enterChatRoom(enterChatRoomData)
    if (result.success) {
        RoomLog.d("IMRepositoryImpl", "joinChatroom onSuccess")
        // The ID is recorded even when the callback is null, so membership tracking does not
        // depend on a caller listening.
        impl.joinedChatroomIds.add(chatroomId)
        callback?.onResult(0, "joinChatroom success")
    } else {
        RoomLog.e("IMRepositoryImpl", "joinChatroom onFailed,msg:${result.msg}")
        callback?.onResult(result.msg?.code ?: -1, result.msg?.message)
    }
}
