/*
 * Declares a room's seat-management HTTP endpoints as suspend Retrofit calls: reading seat info,
 * creating and destroying seats, changing seat state, host and user seat actions, request and
 * invitation lists, and manager appointment. Every path is keyed by appKey and roomUuid, and each
 * call also takes a header map from the caller. Each call returns an NEResult that wraps a payload
 * for reads and Unit for commands. Any Retrofit instance can build a working client from this
 * interface, as RetrofitServiceRepositoryImpl.getRetrofitService does for any interface class.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.model.AppointSeatManagerRequest
import com.netease.yunxin.kit.roomkit.impl.model.ChangeSeatStateRequest
import com.netease.yunxin.kit.roomkit.impl.model.CreateSeatRequest
import com.netease.yunxin.kit.roomkit.impl.model.ExecuteHostSeatActionRequest
import com.netease.yunxin.kit.roomkit.impl.model.ExecuteUserSeatActionRequest
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.SeatInfo
import com.netease.yunxin.kit.roomkit.impl.model.SeatInvitationItem
import com.netease.yunxin.kit.roomkit.impl.model.SeatRequestItem

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

internal interface RetrofitSeatService {
  /** 获取麦位信息 */
  @GET("scene/apps/{appKey}/v1/rooms/{roomUuid}/seat/seatList")
  suspend fun getSeatInfo(
    @Path("appKey") appKey: String,
    @HeaderMap authorization: Map<String, String>,
    @Path("roomUuid") roomUuid: String,
  ): NEResult<SeatInfo>

  /** 创建麦位 */
  @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/seat/init")
  suspend fun createSeats(
    @Path("appKey") appKey: String,
    @HeaderMap authorization: Map<String, String>,
    @Path("roomUuid") roomUuid: String,
    @Body request: CreateSeatRequest,
  ): NEResult<Unit>

  /** 销毁麦位 */
  @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/seat/destroy")
  suspend fun destroySeats(
    @Path("appKey") appKey: String,
    @HeaderMap authorization: Map<String, String>,
    @Path("roomUuid") roomUuid: String,
  ): NEResult<Unit>

  /** 切换到目标麦位 */
  @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/change-seat/{seatIndex}")
  suspend fun changeSeatIndex(
    @Path("appKey") appKey: String,
    @HeaderMap authorization: Map<String, String>,
    @Path("roomUuid") roomUuid: String,
    @Path("seatIndex") targetSeatIndex: Int,
  ): NEResult<Unit>

  /** 设置麦位状态 */
  @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/seat/switch")
  suspend fun changeSeatsState(
    @Path("appKey") appKey: String,
    @HeaderMap authorization: Map<String, String>,
    @Path("roomUuid") roomUuid: String,
    @Body request: ChangeSeatStateRequest,
  ): NEResult<Unit>

  /** 执行房主麦位操作 */
  @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/seat/host/action")
  suspend fun executeHostAction(
    @Path("appKey") appKey: String,
    @HeaderMap authorization: Map<String, String>,
    @Path("roomUuid") roomUuid: String,
    @Body request: ExecuteHostSeatActionRequest,
  ): NEResult<Unit>

  /** 执行用户麦位操作 */
  @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/seat/user/action")
  suspend fun executeUserAction(
    @Path("appKey") appKey: String,
    @HeaderMap authorization: Map<String, String>,
    @Path("roomUuid") roomUuid: String,
    @Body request: ExecuteUserSeatActionRequest,
  ): NEResult<Unit>

  /** 获取上麦申请列表 */
  @GET("scene/apps/{appKey}/v1/rooms/{roomUuid}/seat/applyList")
  suspend fun getSeatRequestList(
    @Path("appKey") appKey: String,
    @HeaderMap authorization: Map<String, String>,
    @Path("roomUuid") roomUuid: String
  ): NEResult<List<SeatRequestItem>>

  /** 获取麦位邀请列表 */
  @GET("scene/apps/{appKey}/v1/rooms/{roomUuid}/seat/pickUpList")
  suspend fun getSeatInvitationList(
    @Path("appKey") appKey: String,
    @HeaderMap authorization: Map<String, String>,
    @Path("roomUuid") roomUuid: String
  ): NEResult<List<SeatInvitationItem>>

  /** 任命麦位管理员 */
  @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/seat/manager/switch")
  suspend fun appointManager(
    @Path("appKey") appKey: String,
    @HeaderMap authorization: Map<String, String>,
    @Path("roomUuid") roomUuid: String,
    @Body request: AppointSeatManagerRequest,
  ): NEResult<Unit>
}
