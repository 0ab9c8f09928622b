package com.netease.yunxin.kit.roomkit.impl.model

/**
 * Result of joining room.
 *
 * @property member the member of current user in the room
 * @property room detail of the room
 */
internal data class JoinRoomResult(
  val member: LocalMember,
  val room: RoomDetail
)
