/*
 * Retrofit suspend endpoints that post a P2PMessageRequest body either to a whole room or to one
 * member of it. Authorization is a header map, so callers choose the header names and values.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface RetrofitMessageService {

    @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/send")
    suspend fun sendMessageToRoom(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Body request: P2PMessageRequest
    ): NEResult<Unit>

    /**
     * The extra userUuid path segment is what narrows delivery from the room to a single member.
     */
    @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/members/{userUuid}/send")
    suspend fun sendMessage(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Path("userUuid") userUuid: String,
        @Body request: P2PMessageRequest
    ): NEResult<Unit>
}
