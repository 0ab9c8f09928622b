/*
 * Captures whether the virtual background source is enabled plus a reason code and passes both to
 * onVirtualBackgroundSourceEnabled.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnVirtualBackgroundSourceEnabled(
    private val enabled: Boolean,
    private val reason: Int
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onVirtualBackgroundSourceEnabled(enabled, reason)
  }
}
