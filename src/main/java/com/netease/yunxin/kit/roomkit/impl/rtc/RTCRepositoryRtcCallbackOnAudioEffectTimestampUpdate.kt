/*
 * Stores an effect id and a millisecond timestamp, then forwards both in that order to
 * onAudioEffectTimestampUpdate.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnAudioEffectTimestampUpdate(
    private val effect: Long,
    private val timeStampMS: Long
) : (NERtcCallbackEx) -> Unit {

  override fun invoke(listener: NERtcCallbackEx) {
    listener.onAudioEffectTimestampUpdate(effect, timeStampMS)
  }
}
