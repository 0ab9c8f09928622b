/*
 * Captures a local volume level and voice-activity flag and forwards both to
 * onLocalAudioVolumeIndication on the given callback.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnLocalAudioVolumeIndication(
    private val volume: Int,
    private val vadFlag: Boolean
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onLocalAudioVolumeIndication(volume, vadFlag)
  }
}
