/*
 * Immutable room creation request: the uuid, name and template id are required, while password,
 * seat setup and custom properties default to none and the profile defaults to COMMUNICATION.
 */
package com.netease.yunxin.kit.roomkit.api.service

import com.netease.yunxin.kit.roomkit.api.NERoomProfile

data class NECreateRoomParams(
  /**
   * 房间UUID
   */
  val roomUuid: String,
  /**
   * 房间名称
   */
  val roomName: String,
  /**
   * 房间模板ID
   */
  val templateId: Int,
  /**
   * 房间密码
   */
  val password: String? = null,
  /**
   * 麦位初始化参数
   */
  val seatInitParams: NESeatInitParams? = null,
  /**
   * 房间自定义字段
   */
  val initialProperties: Map<String, String> = emptyMap(),

  // 房间配置
  /**
   * 房间属性类型
   */
  val roomProfile: NERoomProfile = NERoomProfile.COMMUNICATION
)
