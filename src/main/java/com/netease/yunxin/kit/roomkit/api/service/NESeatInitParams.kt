package com.netease.yunxin.kit.roomkit.api.service

/**
 * 座位初始化参数
 */
data class NESeatInitParams(
  /**
   * 初始化最大座位数
   * */
  val seatCount: Int,

  /**
   * 申请上麦的模式
   * */
  val seatRequestApprovalMode: Int = 0,

  /**
   * 上麦邀请确认的模式
   * */
  val seatInvitationConfirmMode: Int = 0
)
