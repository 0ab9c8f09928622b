/*
 * Declares the Retrofit endpoints that start, update and stop a room's live stream, plus suspend
 * wrappers that take only the room id and request. Each endpoint puts appKey and roomUuid into the
 * path and sends authorization as extra headers, which implementations must supply.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.live.RoomLiveInfo
import com.netease.yunxin.kit.roomkit.impl.live.RoomLiveRequest
import com.netease.yunxin.kit.roomkit.impl.model.NEResult

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface LiveRepository : RetrofitRepository<LiveRepository.RetrofitLiveService> {
  interface RetrofitLiveService {
    /**
     * Start uses PUT with the request as body and returns the resulting RoomLiveInfo.
     */
    @PUT("scene/apps/{appKey}/v1/{roomUuid}/live/start")
    suspend fun startLive(
      @Path("appKey") appKey: String,
      @HeaderMap authorization: Map<String, String>,
      @Path("roomUuid") roomId: String,
      @Body request: RoomLiveRequest
    ): NEResult<RoomLiveInfo>

    /**
     * Stop sends no body; success carries only NEResult<Unit>.
     */
    @DELETE("scene/apps/{appKey}/v1/{roomUuid}/live/end")
    suspend fun stopLive(
      @Path("appKey") appKey: String,
      @HeaderMap authorization: Map<String, String>,
      @Path("roomUuid") roomId: String
    ): NEResult<Unit>

    /**
     * Update posts a RoomLiveRequest and returns RoomLiveInfo, like start.
     */
    @POST("scene/apps/{appKey}/v1/{roomUuid}/live/update")
    suspend fun updateLive(
      @Path("appKey") appKey: String,
      @HeaderMap authorization: Map<String, String>,
      @Path("roomUuid") roomId: String,
      @Body request: RoomLiveRequest
    ): NEResult<RoomLiveInfo>
  }

  /**
   * Callers give only the room id and request; appKey and headers are added by the implementation.
   */
  suspend fun startLive(roomUuid: String, request: RoomLiveRequest): NEResult<RoomLiveInfo>

  suspend fun stopLive(roomUuid: String): NEResult<Unit>

  suspend fun updateLive(roomUuid: String, request: RoomLiveRequest): NEResult<RoomLiveInfo>

  /**
   * Hands the live service interface class to the RetrofitRepository contract.
   */
  override val serviceType: Class<RetrofitLiveService>
    get() = RetrofitLiveService::class.java
}
