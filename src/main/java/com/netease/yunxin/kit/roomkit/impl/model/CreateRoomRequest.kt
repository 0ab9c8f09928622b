/*
 * Room creation payload; password defaults to null and config to default resources.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class CreateRoomRequest(
  val configId: Int,
  val roomName: String,
  val password: String? = null,
  val config: CreateRoomRequestConfig = CreateRoomRequestConfig(),
  val properties: Map<String, Any?>
)
