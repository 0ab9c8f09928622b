package com.netease.yunxin.kit.roomkit.api.service

/**
 * 房间创建选项
 */
data class NECreateRoomOptions constructor(
  val enableRecord: Boolean = false,
  val enableLive: Boolean = false,
  val enableRtc: Boolean = true,
  val enableChatroom: Boolean = false,
  val enableWhiteboard: Boolean = false
)
