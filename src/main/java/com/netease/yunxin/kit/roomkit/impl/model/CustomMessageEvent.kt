/*
 * Room event carrying an arbitrary untyped data payload alongside its command code.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class CustomMessageEvent(
  override val appKey: String?,
  override val roomUuid: String?,
  override val cmd: Int,
  val data: Any
) : RoomEvent
