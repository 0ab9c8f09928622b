/*
 * Host seat action payload; seat index and target user both default to null.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class ExecuteHostSeatActionRequest(
  val action: Int,
  val seatIndex: Int? = null,
  val toUserUuid: String? = null,
)
