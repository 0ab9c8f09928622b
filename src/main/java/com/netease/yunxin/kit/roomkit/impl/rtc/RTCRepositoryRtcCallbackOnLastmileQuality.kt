/*
 * Holds a last-mile quality status and passes it unchanged to onLastmileQuality on the given
 * callback.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnLastmileQuality(
    private val status: Int
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onLastmileQuality(status)
  }
}
