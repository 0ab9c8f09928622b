/*
 * A snapshot of a room's seats, with its creator and managers, delivered to the getSeatInfo
 * callback.
 */
package com.netease.yunxin.kit.roomkit.api.service

data class NESeatInfo(
  /**
   * 房主uuid
   * */
  val creator: String,

  /**
   * 管理员列表
   * */
  val managers: List<String>,

  /**
   * 座位列表
   * */
  val seatItems: List<NESeatItem>
)
