package com.netease.yunxin.kit.roomkit.api.model

/**
 * Audio Layer Send Statistics Information
 */
data class NERoomRtcAudioLayerSendStats(
  var streamType: NERoomRtcAudioStreamType,
  /** Sending rate (Kbps). */
  var kbps: Int,
  /** Send packet loss rate. */
  var lossRate: Int,
  /**
   *  Round-trip time.
   */
  var rtt: Long,
  /** Volume */
  var volume: Int,
  /** Number of Channels */
  var numChannels: Int,
  /** Sent sample rate */
  var sentSampleRate: Int,
  /** Capture volume */
  var capVolume: Int = 0
)
