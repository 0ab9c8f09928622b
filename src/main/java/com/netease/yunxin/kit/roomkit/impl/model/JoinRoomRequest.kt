package com.netease.yunxin.kit.roomkit.impl.model

/**
 * Request to join a room.
 *
 * @property userName user's name
 * @property userIcon user's avatar URL
 * @property role role type assigned when the user joins the room
 * @property password password for joining the room
 * @property properties properties of the user
 * @property streams stream identifiers of the user
 */
internal data class JoinRoomRequest(
  private val userName: String,
  private val userIcon: String?,
  private val role: String,
  private val password: String? = null,
  private val properties: Map<String, Any>?,
  private val streams: Map<String, Any>?
)
