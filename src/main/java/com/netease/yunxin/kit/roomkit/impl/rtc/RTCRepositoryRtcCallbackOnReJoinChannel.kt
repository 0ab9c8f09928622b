/*
 * Stores a rejoin result and channel id and passes them in that order to onReJoinChannel.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnReJoinChannel(
    private val result: Int,
    private val channelId: Long
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onReJoinChannel(result, channelId)
  }
}
