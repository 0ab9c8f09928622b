package com.netease.yunxin.kit.roomkit.api.service

/**
 * 自定义消息
 */
data class NECustomMessage(
  /**
   * 房间UUID，可能为空
   * */
  val roomUuid: String?,
  /**
   * 发送者UUID
   * */
  val senderUuid: String?,
  /**
   * 自定义命令ID
   * */
  val commandId: Int,
  /**
   * 自定义数据
   * */
  val data: String = ""
)
