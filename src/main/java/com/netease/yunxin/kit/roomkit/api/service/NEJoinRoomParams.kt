/*
 * Bundles the inputs that NERoomService.joinRoom takes to enter a room; only the room UUID, user
 * name and role have no defaults.
 */
package com.netease.yunxin.kit.roomkit.api.service

data class NEJoinRoomParams(
  /** 房间 UUID */
  val roomUuid: String,
  /** 用户昵称 */
  val userName: String,
  /** 可选，用户头像 */
  val avatar: String? = null,
  /** 入会角色 */
  val role: String,
  /** 可选，进入房间密码 */
  val password: String? = null,
  /** 可选，跨应用授权参数 */
  val crossAppAuthorization: NECrossAppAuthorization? = null,
  /** 可选，进入房间时的初始自定义属性 */
  val initialProperties: Map<String, String> = emptyMap()
)
