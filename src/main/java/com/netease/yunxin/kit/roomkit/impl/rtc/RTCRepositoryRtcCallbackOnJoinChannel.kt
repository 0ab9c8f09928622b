/*
 * Captures the four join-channel values and forwards them to onJoinChannel in the order result,
 * channelId, elapsed, uid.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnJoinChannel(
    private val result: Int,
    private val channelId: Long,
    private val elapsed: Long,
    private val uid: Long
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onJoinChannel(result, channelId, elapsed, uid)
  }
}
