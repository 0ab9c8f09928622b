/*
 * Room event that carries only an app key, a roomUuid and a cmd.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class NonSequenceRoomEvent(
  override val appKey: String?,
  override val roomUuid: String,
  override val cmd: Int
) : RoomEvent
