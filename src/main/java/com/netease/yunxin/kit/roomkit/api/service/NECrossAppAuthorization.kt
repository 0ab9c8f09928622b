package com.netease.yunxin.kit.roomkit.api.service

/**
 * Carries the credentials for a user in another app; it is passed to joinRoom or to the cross-app
 * sendCustomMessage overloads.
 */
data class NECrossAppAuthorization(
  /** 跨应用的 appKey */
  val appKey: String,
  /** 目标用户UUID */
  val user: String,
  /** 鉴权令牌 */
  val token: String
)
