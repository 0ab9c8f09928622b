/*
 * Carries a seat action code, an optional seat index and a lock flag.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class ExecuteUserSeatActionRequest(
  val action: Int,
  val seatIndex: Int? = null,
  val lockIndex: Boolean = false
)
