/*
 * Holds a member's RTC and chatroom state codes; each flag is true only when its state equals 2,
 * so the defaults of 1 read as false.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class MemberStates(
    val rtcState: Int = 1,
    val chatroomState: Int = 1
) {

    val isInRtcChannel
        get() = rtcState == 2

    val isInChatroom
        get() = chatroomState == 2

}
