/*
 * Captures a mixing-state reason code and passes it unchanged to onAudioMixingStateChanged on the
 * given callback.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnAudioMixingStateChanged(
    private val reason: Int
) : (NERtcCallbackEx) -> Unit {

  override fun invoke(listener: NERtcCallbackEx) {
    listener.onAudioMixingStateChanged(reason)
  }
}
