/*
 * Retrofit suspend endpoints for room lifecycle, membership, member properties and streams, room
 * properties and state sync, all scoped by appKey and roomUuid in the path. Every call takes an
 * authorization header map and returns an NEResult wrapper. Creating, ending and fetching the
 * template of a room use v2 paths, and the rest use v1. Stream changes also send an
 * x-operation-number header. Incremental sync complements the full snapshot fetch.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.model.ChangeMemberInfoRequest
import com.netease.yunxin.kit.roomkit.impl.model.CreateRoomRequest
import com.netease.yunxin.kit.roomkit.impl.model.CreateRoomResult
import com.netease.yunxin.kit.roomkit.impl.model.JoinRoomRequest
import com.netease.yunxin.kit.roomkit.impl.model.JoinRoomResult
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomEventsOrSnapshotResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomSnapshotResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomTemplateResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitRoomService {

    /**
     * This is a PUT keyed by the roomUuid path segment, so the client supplies the room id rather
     * than receiving a new one.
     */
    @PUT("scene/apps/{appKey}/v2/rooms/{roomUuid}")
    suspend fun createRoom(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Body request: CreateRoomRequest
    ): NEResult<CreateRoomResult>

    /**
     * Uses DELETE on the same v2 room path that createRoom writes with PUT.
     */
    @DELETE("scene/apps/{appKey}/v2/rooms/{roomUuid}")
    suspend fun endRoom(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
    ): NEResult<Unit>

    /**
     * Reads the room's config path and decodes the response into RoomTemplateResult.
     */
    @GET("scene/apps/{appKey}/v2/rooms/{roomUuid}/config")
    suspend fun fetchRoomTemplate(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
    ): NEResult<RoomTemplateResult>

    /**
     * This is the regular entry. joinRoomAsObserver posts the same JoinRoomRequest body to
     * entryLive instead.
     */
    @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/entry")
    suspend fun joinRoom(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Body request: JoinRoomRequest
    ): NEResult<JoinRoomResult>

    @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/entryLive")
    suspend fun joinRoomAsObserver(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Body request: JoinRoomRequest
    ): NEResult<JoinRoomResult>

    /**
     * Changes member info with a ChangeMemberInfoRequest body. deleteMember below uses the same
     * member path with DELETE.
     */
    @PUT("scene/apps/{appKey}/v1/rooms/{roomUuid}/members/{userUuid}")
    suspend fun changeMemberInfo(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Path("userUuid") userId: String,
        @Body request: ChangeMemberInfoRequest
    ): NEResult<Unit>

    @DELETE("scene/apps/{appKey}/v1/rooms/{roomUuid}/members/{userUuid}")
    suspend fun deleteMember(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Path("userUuid") userId: String,
    ): NEResult<Unit>

    /**
     * Sends no body, so the member is identified only by the userUuid path segment.
     */
    @POST("scene/apps/{appKey}/v1/rooms/{roomUuid}/members/{userUuid}/handoverRole")
    suspend fun handOverMyRole(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Path("userUuid") userId: String,
    ): NEResult<Unit>

    /**
     * The property key is its own path segment, and the value map is sent as the request body.
     */
    @PUT("scene/apps/{appKey}/v1/rooms/{roomUuid}/members/{userUuid}/properties/{key}")
    suspend fun updateMemberProperty(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Path("userUuid") userId: String,
        @Path("key") userUuid: String,
        @Body value: Map<String, Any>,
    ): NEResult<Unit>

    @DELETE("scene/apps/{appKey}/v1/rooms/{roomUuid}/members/{userUuid}/properties/{key}")
    suspend fun deleteMemberProperty(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Path("userUuid") userId: String,
        @Path("key") key: String,
    ): NEResult<Unit>

    /**
     * sequence fills the x-operation-number header, and Retrofit sends the Int as its string form,
     * so 7 becomes "7". streamType selects which stream of the member is written.
     */
    @PUT("scene/apps/{appKey}/v1/rooms/{roomUuid}/members/{userUuid}/streams/{streamType}")
    suspend fun updateMemberStream(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Header(value = "x-operation-number") sequence: Int,
        @Path("roomUuid") roomId: String,
        @Path("userUuid") userId: String,
        @Path("streamType") streamType: String,
        @Body value: Map<String, Any>
    ): NEResult<Unit>

    /**
     * Mirrors updateMemberStream without a body, but still carries the x-operation-number header.
     */
    @DELETE("scene/apps/{appKey}/v1/rooms/{roomUuid}/members/{userUuid}/streams/{streamType}")
    suspend fun deleteMemberStream(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Header(value = "x-operation-number") sequence: Int,
        @Path("roomUuid") roomId: String,
        @Path("userUuid") userId: String,
        @Path("streamType") streamType: String,
    ): NEResult<Unit>

    /**
     * Returns the full room state in one response, with no sequence or trigger parameters.
     */
    @GET("scene/apps/{appKey}/v1/rooms/{roomUuid}/snapshot")
    suspend fun fetchRoomSnapshot(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
    ): NEResult<RoomSnapshotResult>

    /**
     * nextSequence is sent as query nextId and trigger as query trigger, so 12 and 1 give
     * ?nextId=12&trigger=1. The response type can hold either events or a snapshot. Unlike the
     * other calls, the header map comes last, which does not change the request.
     */
    @GET("scene/apps/{appKey}/v1/rooms/{roomUuid}/sequence")
    suspend fun fetchRoomSnapshotIncremental(
        @Path("appKey") appKey: String,
        @Path("roomUuid") roomId: String,
        @Query("nextId") nextSequence: Int,
        @Query("trigger") trigger: Int,
        @HeaderMap authorization: Map<String, String>,
    ): NEResult<RoomEventsOrSnapshotResult>

    /**
     * associatedUuid goes into query parameter a. Retrofit drops a query parameter whose value is
     * null, so passing null sends no a at all.
     */
    @PUT("scene/apps/{appKey}/v1/rooms/{roomUuid}/properties/{key}")
    suspend fun updateRoomProperty(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Path("key") key: String,
        @Body value: Map<String, Any>,
        @Query("a") associatedUuid: String?
    ): NEResult<Unit>

    /**
     * Removes one room property by key. Unlike updateRoomProperty, it takes no body and no
     * associatedUuid.
     */
    @DELETE("scene/apps/{appKey}/v1/rooms/{roomUuid}/properties/{key}")
    suspend fun deleteRoomProperty(
        @Path("appKey") appKey: String,
        @HeaderMap authorization: Map<String, String>,
        @Path("roomUuid") roomId: String,
        @Path("key") key: String,
    ): NEResult<Unit>
}
