/*
 * Holds a departing user's id, a reason code and nullable extra info, and forwards them to
 * onUserLeave in that order.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo

internal class RTCRepositoryRtcCallbackOnUserLeave(
    private val uid: Long,
    private val reason: Int,
    private val info: NERtcUserLeaveExtraInfo?
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onUserLeave(uid, reason, info)
  }
}
