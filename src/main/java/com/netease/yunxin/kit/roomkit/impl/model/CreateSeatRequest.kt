/*
 * Seat creation payload carrying only the number of seats wanted.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class CreateSeatRequest(
  val seatCount: Int
)
