/*
 * Holds a selected device value and forwards it to onAudioDeviceChanged of whatever
 * NERtcCallbackEx invokes it.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnAudioDeviceChanged(
    private val selected: Int
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onAudioDeviceChanged(selected)
  }
}
