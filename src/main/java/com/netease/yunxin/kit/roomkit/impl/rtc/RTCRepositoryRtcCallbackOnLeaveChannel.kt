/*
 * Keeps the leave-channel result code and passes it unchanged to onLeaveChannel on each callback.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnLeaveChannel(
    private val result: Int
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onLeaveChannel(result)
  }
}
