/*
 * User, IM and RTC credentials that the login calls return.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

data class AccountInfo(
  val userUuid: String,
  val userToken: String,
  val imToken: String,
  val imKey: String,
  val rtcKey: String
)
