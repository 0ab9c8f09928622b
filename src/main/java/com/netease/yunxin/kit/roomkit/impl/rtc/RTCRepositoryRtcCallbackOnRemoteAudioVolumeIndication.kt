/*
 * Captures per-user remote volume entries and a total volume and forwards them to
 * onRemoteAudioVolumeIndication.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo

/**
 * Both the array and its entries may be null; the stored array is passed without copying, so every
 * invoked listener sees the same instance.
 */
internal class RTCRepositoryRtcCallbackOnRemoteAudioVolumeIndication(
    private val volumeArray: Array<out NERtcAudioVolumeInfo?>?,
    private val totalVolume: Int
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onRemoteAudioVolumeIndication(volumeArray, totalVolume)
  }
}
