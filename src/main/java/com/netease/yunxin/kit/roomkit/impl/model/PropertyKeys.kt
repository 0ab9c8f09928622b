/*
 * Constant string keys for room property entries and seat settings.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal object PropertyKeys {
  const val CHATROOM = "chatRoom"

  const val WHITEBOARD = "whiteboard"

  const val RTC = "rtc"

  const val RECORD = "record"

  const val LIVE = "live"

  const val ROOM_PROFILE = "roomProfile"

  const val LOCK = "lock"

  const val SEAT = "roomSeat"

  const val SIP = "sip"

  const val SEAT_COUNT = "seatCount"

  const val SEAT_INVITE_MODE = "inviteMode"

  const val SEAT_APPLY_MODE = "applyMode"

  const val WHITEBOARD_SHARING_UUID = "wbSharingUuid"

  /**
   * Five of these keys, among them roomSeat, are gathered in an immutable set. The other eight,
   * such as seatCount and chatRoom, are left out.
   */
  val internalUseKeys =
    setOf<String>(LOCK, WHITEBOARD_SHARING_UUID, SIP, SEAT, ROOM_PROFILE)
}
