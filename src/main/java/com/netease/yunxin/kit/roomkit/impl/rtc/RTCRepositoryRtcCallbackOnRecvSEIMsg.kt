/*
 * Holds a sender user id and a nullable SEI message string and forwards both to onRecvSEIMsg.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnRecvSEIMsg(
    private val userID: Long,
    private val seiMsg: String?
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onRecvSEIMsg(userID, seiMsg)
  }
}
