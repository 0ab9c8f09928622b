/*
 * Sends a prepared chatroom message through ChatroomProvider, logs the result and reports it to an
 * optional callback.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.yunxin.kit.corekit.im.provider.ChatroomProvider
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.onResult
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

/**
 * 发送聊天室消息
 */
internal suspend fun sendChatroomMessageAction(
    message: ChatRoomMessage,
    impl: IMRepositoryImpl,
    callback: NECallback<Unit>?
) {
    val result = ChatroomProvider.sendMessage(message, true)
    // impl.removeMessage is called with the message UUID on both the success and failure paths,
    // before the callback runs. A failure without an error object reports code -1.
    if (result.success) {
        RoomLog.d("IMRepositoryImpl", "Send chatroom message success")
        impl.removeMessage(message.uuid)
        callback?.onResult(0, "Success")
    } else {
        RoomLog.e("IMRepositoryImpl", "Send chatroom message failed, msg:${result.msg}")
        impl.removeMessage(message.uuid)
        callback?.onResult(result.msg?.code ?: -1, result.msg?.message)
    }
}
