/*
 * Sends room and user messages by wrapping the command id and data in a P2PMessageRequest. The
 * request goes with appKey and authorization to the remote service on the IO dispatcher.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.AuthorizationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageRepositoryImpl(
    override val authorizationProvider: AuthorizationProvider
) : MessageRepository,
    AuthorizationProvider by authorizationProvider {

    override suspend fun sendMessageToRoom(roomUuid: String, commandId: Int, data: String) =
        withContext(Dispatchers.IO) {
            val request = P2PMessageRequest(
                commandId,
                data
            )
            remote.sendMessageToRoom(appKey, authorization, roomUuid, request)
        }

    override suspend fun sendMessage(
        roomUuid: String,
        userUuid: String,
        commandId: Int,
        data: String
    ) = withContext(Dispatchers.IO) {
        val request = P2PMessageRequest(
            commandId,
            data
        )
        // The same as the room call, but userUuid is added so the message reaches a single member.
        remote.sendMessage(appKey, authorization, roomUuid, userUuid, request)
    }
}
