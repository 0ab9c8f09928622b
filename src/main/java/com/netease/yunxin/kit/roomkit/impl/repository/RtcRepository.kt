/*
 * Declares joining and leaving a room's RTC channel, and nests the Retrofit service whose two POST
 * endpoints back those calls. The repository methods take only roomUuid, while the service methods
 * also need the app key and a header map.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The type argument names the nested service, which lets serviceType return its class.
 */
interface RtcRepository : RetrofitRepository<RtcRepository.RetrofitRtcService> {
  override val serviceType: Class<RetrofitRtcService>
    get() = RetrofitRtcService::class.java

  suspend fun joinRtcChannel(roomUuid: String): NEResult<String>

  suspend fun leaveRtcChannel(roomUuid: String): NEResult<Unit>

  interface RetrofitRtcService {
    // The roomId argument fills the {roomUuid} placeholder, and each map entry is sent as a
    // request header.
    @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/members/joinRtc")
    suspend fun joinRtcChannel(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
    ): NEResult<String>

    // Same path shape and arguments as join, but with no payload.
    @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/members/leaveRtc")
    suspend fun leaveRtcChannel(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
    ): NEResult<Unit>
  }
}
