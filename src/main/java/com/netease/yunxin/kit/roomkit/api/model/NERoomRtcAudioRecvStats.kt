package com.netease.yunxin.kit.roomkit.api.model

/**
 * Audio Receiving Statistics Information
 */
data class NERoomRtcAudioRecvStats(
  var userUuid: String,
  /**
   * Per-layer receiving statistics
   */
  var layers: List<NERoomRtcAudioLayerRecvStats>
)
