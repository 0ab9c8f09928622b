/*
 * Turns room operations into calls on `remote`, running each on the IO dispatcher and passing the
 * app key and authorization with each call. Members of AuthorizationProvider are forwarded to the
 * provider given to the constructor, so each access reaches that provider at call time. Most
 * methods pass their arguments straight through. createRoom and the two join methods first build
 * request models from the public params, wrapping each initial property value in a map under the
 * key "value". Each remote result is returned as the NEResult the call produces, with no extra
 * handling here.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.api.service.NECreateRoomOptions
import com.netease.yunxin.kit.roomkit.api.service.NECreateRoomParams
import com.netease.yunxin.kit.roomkit.api.service.NEJoinRoomOptions
import com.netease.yunxin.kit.roomkit.api.service.NEJoinRoomParams
import com.netease.yunxin.kit.roomkit.impl.AuthorizationProvider
import com.netease.yunxin.kit.roomkit.impl.model.ChangeMemberInfoRequest
import com.netease.yunxin.kit.roomkit.impl.model.CreateRoomRequest
import com.netease.yunxin.kit.roomkit.impl.model.CreateRoomRequestConfig
import com.netease.yunxin.kit.roomkit.impl.model.CreateRoomResult
import com.netease.yunxin.kit.roomkit.impl.model.JoinRoomRequest
import com.netease.yunxin.kit.roomkit.impl.model.JoinRoomResult
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomEventsOrSnapshotResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomResources
import com.netease.yunxin.kit.roomkit.impl.model.RoomSnapshotResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomTemplateResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements RoomRepository with no state of its own beyond the provider; every method is a
 * suspend function that returns once its single remote call completes.
 */
internal class RoomRepositoryImpl(
    override val authorizationProvider: AuthorizationProvider
) : RoomRepository, AuthorizationProvider by authorizationProvider {

    /**
     * withContext(Dispatchers.IO) moves the blocking remote call off the caller's dispatcher and
     * suspends the caller until the call returns its result.
     */
    override suspend fun fetchRoomTemplate(roomId: String): NEResult<RoomTemplateResult> = withContext(Dispatchers.IO) {
        remote.fetchRoomTemplate(appKey, authorization, roomId)
    }

    override suspend fun fetchRoomSnapshot(roomUuid: String): NEResult<RoomSnapshotResult> = withContext(Dispatchers.IO) {
        remote.fetchRoomSnapshot(appKey, authorization, roomUuid)
    }

    override suspend fun fetchRoomSnapshotIncremental(
        roomUuid: String,
        nextSequence: Int,
        trigger: Int
    ): NEResult<RoomEventsOrSnapshotResult> = withContext(Dispatchers.IO) {
        // Unlike the other calls, this one takes authorization as its last argument, after the
        // sequence and trigger values; the order must match the remote signature.
        remote.fetchRoomSnapshotIncremental(appKey, roomUuid, nextSequence, trigger, authorization)
    }

    override suspend fun createRoom(
        params: NECreateRoomParams,
        options: NECreateRoomOptions
    ): NEResult<CreateRoomResult> = withContext(Dispatchers.IO) {
        val roomUuid = params.roomUuid
        val roomName = params.roomName
        val templateId = params.templateId
        val password = params.password
        val initialProperties = params.initialProperties
        val seatInitParams = params.seatInitParams
        // The seat resource is enabled only when seat params exist and seatCount is above zero.
        // For example, seatCount 0 gives seat = false, yet the roomSeat property below is still
        // added because seatInitParams is not null.
        val config = CreateRoomRequestConfig(
            resources = RoomResources(
                record = options.enableRecord,
                live = options.enableLive,
                rtc = options.enableRtc,
                chatroom = options.enableChatroom,
                whiteboard = options.enableWhiteboard,
                seat = seatInitParams != null && seatInitParams.seatCount > 0,
            )
        )
        // Each initial property becomes a nested map, so {"theme" to "dark"} is sent as {"theme"
        // to {"value" to "dark"}}.
        val properties = buildMap<String, Any> {
            putAll(
                initialProperties.mapValues {
                    mapOf("value" to it.value)
                }
            )
            // Added after the initial properties, so an initial property named roomSeat is
            // replaced by this entry.
            seatInitParams?.let {
                put("roomSeat", mapOf(
                    "seatCount" to it.seatCount,
                    "applyMode" to it.seatRequestApprovalMode,
                    "inviteMode" to it.seatInvitationConfirmMode
                ))
            }
            // Always added, and added last, so roomProfile from params overrides any initial
            // property with that key.
            put("roomProfile", mapOf("value" to params.roomProfile.value))
        }
        val request = CreateRoomRequest(
            templateId = templateId,
            roomName = roomName,
            password = password,
            config = config,
            properties = properties
        )
        // roomUuid is passed as its own argument rather than inside the request body.
        remote.createRoom(appKey, authorization, roomUuid, request)
    }

    override suspend fun joinRoom(
        params: NEJoinRoomParams,
        options: NEJoinRoomOptions
    ): NEResult<JoinRoomResult> = withContext(Dispatchers.IO) {
        val roomUuid = params.roomUuid
        val userName = params.userName
        val avatar = params.avatar
        val role = params.role
        val password = params.password
        val initialProperties = params.initialProperties
        // Initial properties are sent as streams using the same {"value" to v} wrapping as in
        // createRoom; config is always an empty map.
        val request = JoinRoomRequest(
            userName = userName,
            avatar = avatar,
            role = role,
            password = password,
            streams = initialProperties.mapValues { mapOf("value" to it.value) },
            config = emptyMap()
        )
        remote.joinRoom(appKey, authorization, roomUuid, request)
    }

    override suspend fun joinRoomAsObserver(
        params: NEJoinRoomParams,
        options: NEJoinRoomOptions
    ): NEResult<JoinRoomResult> = withContext(Dispatchers.IO) {
        val roomUuid = params.roomUuid
        val userName = params.userName
        val avatar = params.avatar
        val role = params.role
        val password = params.password
        val initialProperties = params.initialProperties
        val request = JoinRoomRequest(
            userName = userName,
            avatar = avatar,
            role = role,
            password = password,
            streams = initialProperties.mapValues { mapOf("value" to it.value) },
            config = emptyMap()
        )
        // Builds the same request as joinRoom but sends it through the observer join call.
        remote.joinRoomAsObserver(appKey, authorization, roomUuid, request)
    }

    override suspend fun endRoom(roomUuid: String): NEResult<Unit> = withContext(Dispatchers.IO) {
        remote.endRoom(appKey, authorization, roomUuid)
    }

    override suspend fun updateRoomProperty(
        roomUuid: String,
        key: String,
        value: Map<String, Any>,
        associatedUuid: String?
    ): NEResult<Unit> = withContext(Dispatchers.IO) {
        // associatedUuid may be null and is passed through unchanged.
        remote.updateRoomProperty(appKey, authorization, roomUuid, key, value, associatedUuid)
    }

    override suspend fun deleteRoomProperty(roomUuid: String, key: String): NEResult<Unit> = withContext(Dispatchers.IO) {
        remote.deleteRoomProperty(appKey, authorization, roomUuid, key)
    }

    override suspend fun updateMemberProperty(
        roomUuid: String,
        userUuid: String,
        key: String,
        value: Map<String, Any>
    ): NEResult<Unit> = withContext(Dispatchers.IO) {
        remote.updateMemberProperty(appKey, authorization, roomUuid, userUuid, key, value)
    }

    override suspend fun deleteMemberProperty(
        roomUuid: String,
        userUuid: String,
        key: String
    ): NEResult<Unit> = withContext(Dispatchers.IO) {
        remote.deleteMemberProperty(appKey, authorization, roomUuid, userUuid, key)
    }

    /**
     * The return type is not declared, so it is inferred from the result of remote.deleteMember.
     */
    override suspend fun deleteMember(roomUuid: String, userUuid: String) = withContext(Dispatchers.IO) {
        remote.deleteMember(appKey, authorization, roomUuid, userUuid)
    }

    override suspend fun updateMemberStream(
        roomUuid: String,
        userUuid: String,
        streamType: String,
        value: Map<String, Any?>,
        sequence: Int
    ): NEResult<Unit> = withContext(Dispatchers.IO) {
        // sequence comes right after authorization, ahead of the room and user ids; this order
        // differs from this method's own parameter list.
        remote.updateMemberStream(appKey, authorization, sequence, roomUuid, userUuid, streamType, value)
    }

    override suspend fun deleteMemberStream(
        roomUuid: String,
        userUuid: String,
        streamType: String,
        sequence: Int
    ): NEResult<Unit> = withContext(Dispatchers.IO) {
        // Uses the same argument order as updateMemberStream, with sequence ahead of roomUuid.
        remote.deleteMemberStream(appKey, authorization, sequence, roomUuid, userUuid, streamType)
    }

    override suspend fun changeMemberInfo(
        roomUuid: String,
        userUuid: String,
        name: String?,
        role: String?
    ): NEResult<Unit> = withContext(Dispatchers.IO) {
        // Name and role are passed through as given; either may be null.
        val request = ChangeMemberInfoRequest(
            userName = name,
            role = role
        )
        remote.changeMemberInfo(appKey, authorization, roomUuid, userUuid, request)
    }

    override suspend fun handOverMyRole(roomUuid: String, userUuid: String): NEResult<Unit> = withContext(Dispatchers.IO) {
        // userUuid is passed to the remote call unchanged; this method does not check it.
        remote.handOverMyRole(appKey, authorization, roomUuid, userUuid)
    }
}
