/*
 * Holds one room's live-stream settings: task id, push and pull addresses, title, layout, chatroom
 * link and participant uids.
 */
package com.netease.yunxin.kit.roomkit.impl.live

import com.netease.yunxin.kit.roomkit.api.NERoomLiveLayout
import com.netease.yunxin.kit.roomkit.api.NERoomLiveState

/**
 * Only password and state can be changed after construction, and layoutCoordinateList is null
 * unless given.
 */
internal data class RoomLiveInfo(
  val taskId: String?,
  val pushUrl: String?,
  val chatRoomId: String?,
  val pullHttpUrl: String?,
  val pullRtmpUrl: String?,
  val pullRtsUrl: String?,
  val pullHlsUrl: String?,
  val title: String?,
  val liveLayout: NERoomLiveLayout?,
  var password: String?,
  val liveChatRoomIndependent: Boolean,
  val liveAVRoomUids: List<Long>?,
  var state: NERoomLiveState?,
  val extensionConfig: String?,
  val layoutCoordinateList: List<RoomLiveStreamUserTranscoding>? = null)
