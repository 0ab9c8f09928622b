package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.api.NEClientType

/**
 * real RoomMember implementation for local room.
 *
 * @param userUuid user id
 * @param userName user name
 * @param avatar user avatar
 * @param role member role type
 * @param isAudioOn whether the audio of member is on
 * @param isVideoOn whether the video of member is enabled
 * @param isInRtcChannelOnServerSide whether the user is in rtc channel on the side of server
 * @param isInChatroom whether the user is in chatroom
 * @param isSharingScreen whether user is sharing screen
 * @param isSharingWhiteboard whether user is sharing whiteBoard
 * @param rtcUid uid in rtc channel to which this user has joined
 * @param rtcKey rtc key of the member
 * @param rtcToken token for connecting to rtc channel
 * @param wbAuth authentication for connecting to white board
 * @param properties properties of the member
 * @param clientType client type
 */
internal class LocalRoomMemberImpl(
  userUuid: String,
  userName: String,
  avatar: String?,
  role: RoomRole,
  isAudioOn: Boolean = false,
  isVideoOn: Boolean = false,
  isInRtcChannelOnServerSide: Boolean = false,
  isInChatroom: Boolean = false,
  isSharingScreen: Boolean = false,
  isSharingWhiteboard: Boolean = false,
  rtcUid: String? = null,
  val rtcKey: String? = null,
  val rtcToken: String? = null,
  val wbAuth: WhiteBoardAuth? = null,
  properties: Map<String, NERoomPropertyValue>? = null,
  clientType: NEClientType
) : RoomMemberImpl(
  userUuid, rtcUid, userName, avatar, role, isAudioOn, isVideoOn,
  isInRtcChannelOnServerSide,
  isInChatroom, isSharingScreen, isSharingWhiteboard, properties, clientType
)
