/*
 * Captures an effect id and hands it to onAudioEffectFinished on each NERtcCallbackEx it is
 * invoked with.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnAudioEffectFinished(
    private val effectId: Int
) : (NERtcCallbackEx) -> Unit {

  override fun invoke(listener: NERtcCallbackEx) {
    listener.onAudioEffectFinished(effectId)
  }
}
