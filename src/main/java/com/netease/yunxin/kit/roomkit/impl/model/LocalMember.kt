package com.netease.yunxin.kit.roomkit.impl.model

/**
 * Member of the room.
 *
 * @property userName  user's name
 * @property userUuid  user id
 * @property userIcon user's avatar url
 * @property role member's role type
 * @property clientType the type of the member's client
 * @property rtcUid the rtc channel uid of the member
 * @property rtcKey rtc key of the member
 * @property rtcToken token for connecting to rtc channel
 * @property wbAuth authentication for white board
 * @property properties properties of the member
 * @property streams streams of the member
 */
internal data class LocalMember(
  val userName: String,
  val userUuid: String,
  val userIcon: String?,
  val role: String,
  val clientType: String,
  val rtcUid: String?,
  val rtcKey: String?,
  val rtcToken: String?,
  val wbAuth: WhiteBoardAuth?,
  val properties: MemberProperties,
  val streams: StreamsInfo
)
