/*
 * Converts an engine audio frame into the room-kit frame type. It maps the sample type and passes
 * through channels, sample rate, bytes per sample, samples per channel and the data field.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.audio.NERtcAudioFrame
import com.netease.lava.nertc.sdk.audio.NERtcAudioType
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioFormat
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioFrame
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioType

fun NERtcAudioFrame.toRoomKitRtcAudioFrame(): NERoomRtcAudioFrame {
  return NERoomRtcAudioFrame(
    NERoomRtcAudioFormat(
      when (format.type) {
        NERtcAudioType.kAudioTypeUnknown -> NERoomRtcAudioType.UNKNOWN
        NERtcAudioType.kAudioTypePCM16 -> NERoomRtcAudioType.PCM16
      },
      format.channels,
      format.sampleRate,
      format.bytesPerSample,
      format.samplesPerChannel
    ),
    data
  )
}
