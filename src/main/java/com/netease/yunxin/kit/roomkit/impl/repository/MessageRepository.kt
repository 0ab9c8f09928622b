/*
 * Declares suspending calls that send a command id and data string to a whole room or to one user
 * in it.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.model.NEResult

interface MessageRepository : RetrofitRepository<RetrofitMessageService> {
    /**
     * Gives RetrofitRepository the service interface class these calls run against.
     */
    override val serviceType: Class<RetrofitMessageService>
        get() = RetrofitMessageService::class.java

    suspend fun sendMessageToRoom(
        roomUuid: String,
        commandId: Int,
        data: String
    ): NEResult<Unit>

    suspend fun sendMessage(
        roomUuid: String,
        userUuid: String,
        commandId: Int,
        data: String
    ): NEResult<Unit>
}
