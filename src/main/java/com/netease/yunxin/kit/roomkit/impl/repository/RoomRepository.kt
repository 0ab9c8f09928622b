/*
 * Declares the suspending room operations, such as joining, creating, ending, property and member
 * edits, stream updates and snapshots, and each returns an NEResult carrying a typed payload or
 * Unit. It binds RetrofitRepository to RetrofitRoomService through serviceType, so an
 * implementation works against that service type. fetchRoomTemplate is keyed by roomId, while the
 * other room-level calls take a roomUuid.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.api.service.NECreateRoomOptions
import com.netease.yunxin.kit.roomkit.api.service.NECreateRoomParams
import com.netease.yunxin.kit.roomkit.api.service.NEJoinRoomOptions
import com.netease.yunxin.kit.roomkit.api.service.NEJoinRoomParams
import com.netease.yunxin.kit.roomkit.impl.model.CreateRoomResult
import com.netease.yunxin.kit.roomkit.impl.model.JoinRoomResult
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomEventsOrSnapshotResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomSnapshotResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomTemplateResult

interface RoomRepository : RetrofitRepository<RetrofitRoomService> {
  /**
   * A getter with no backing field, so each read returns the class token and nothing is stored per
   * instance.
   */
  override val serviceType: Class<RetrofitRoomService>
    get() = RetrofitRoomService::class.java

  suspend fun fetchRoomTemplate(roomId: String): NEResult<RoomTemplateResult>

  suspend fun joinRoom(
      params: NEJoinRoomParams,
      options: NEJoinRoomOptions
  ): NEResult<JoinRoomResult>

  /**
   * Has the same parameters and result type as joinRoom, so callers can switch between the two
   * without changing arguments.
   */
  suspend fun joinRoomAsObserver(
      params: NEJoinRoomParams,
      options: NEJoinRoomOptions
  ): NEResult<JoinRoomResult>

  suspend fun createRoom(
      params: NECreateRoomParams,
      options: NECreateRoomOptions
  ): NEResult<CreateRoomResult>

  suspend fun endRoom(roomUuid: String): NEResult<Unit>

  /**
   * associatedUuid defaults to null, so callers may omit it.
   */
  suspend fun updateRoomProperty(
      roomUuid: String,
      key: String,
      value: Map<String, Any>,
      associatedUuid: String? = null,
  ): NEResult<Unit>

  suspend fun deleteRoomProperty(roomUuid: String, key: String): NEResult<Unit>

  /**
   * name and role both default to null, so a caller can pass only one of them.
   */
  suspend fun changeMemberInfo(
      roomUuid: String,
      userUuid: String,
      name: String? = null,
      role: String? = null
  ): NEResult<Unit>

  suspend fun updateMemberProperty(
      roomUuid: String,
      userUuid: String,
      key: String,
      value: Map<String, Any>
  ): NEResult<Unit>

  suspend fun deleteMemberProperty(roomUuid: String, userUuid: String, key: String): NEResult<Unit>

  /**
   * Unlike the property maps, this value map allows null entries; sequence defaults to 0 when
   * omitted.
   */
  suspend fun updateMemberStream(
      roomUuid: String,
      userUuid: String,
      streamType: String,
      value: Map<String, Any?>,
      sequence: Int = 0
  ): NEResult<Unit>

  suspend fun deleteMemberStream(
      roomUuid: String,
      userUuid: String,
      streamType: String,
      sequence: Int = 0
  ): NEResult<Unit>

  suspend fun deleteMember(roomUuid: String, userUuid: String): NEResult<Unit>

  suspend fun fetchRoomSnapshot(roomUuid: String): NEResult<RoomSnapshotResult>

  suspend fun handOverMyRole(roomUuid: String, userUuid: String): NEResult<Unit>

  /**
   * Takes a sequence number to continue from and a trigger code, whereas fetchRoomSnapshot takes
   * only the room.
   */
  suspend fun fetchRoomSnapshotIncremental(
      roomUuid: String,
      nextSequence: Int,
      trigger: Int
  ): NEResult<RoomEventsOrSnapshotResult>
}
