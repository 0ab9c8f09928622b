/*
 * Room creation response: the room's name, its uuid and the returned configuration.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class CreateRoomResult(
  val roomName: String,
  val roomUuid: String,
  val config: CreateRoomResultConfig
)
