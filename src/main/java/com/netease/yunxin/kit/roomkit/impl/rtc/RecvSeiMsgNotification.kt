/*
 * Forwards a received SEI message to a room listener under the sender's user uuid rather than its
 * numeric RTC id.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NERoomListener
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl

internal class RecvSeiMsgNotification(
    private val controller: RtcControllerImpl,
    private val userId: Long,
    private val seiMsg: String
) : (NERoomListener) -> Unit {
    override fun invoke(notifyListeners: NERoomListener) {
        // Members are keyed by the RTC id as a string; if no member or uuid matches, no listener
        // is called.
        val member = controller.roomData.rtcId2members[userId.toString()] as RoomMemberImpl?
        member?.userUuid?.let {
            notifyListeners.onRtcRecvSEIMsg(it, seiMsg)
        }
    }
}
