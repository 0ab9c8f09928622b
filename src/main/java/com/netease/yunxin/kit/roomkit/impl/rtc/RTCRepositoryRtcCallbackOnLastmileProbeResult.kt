/*
 * Stores a nullable probe result and passes it to onLastmileProbeResult as is.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.LastmileProbeResult
import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnLastmileProbeResult(
    private val result: LastmileProbeResult?
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    // The same result reference, null or not, reaches every callback this object is invoked with.
    listener.onLastmileProbeResult(result)
  }
}
