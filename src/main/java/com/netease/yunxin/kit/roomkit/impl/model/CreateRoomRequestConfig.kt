/*
 * Wraps the resource settings sent when creating a room, defaulting to RoomResources().
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class CreateRoomRequestConfig(
  val resource: RoomResources = RoomResources()
)
