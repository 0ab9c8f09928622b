package com.netease.yunxin.kit.roomkit.api.model

/**
 * Audio Sending Statistics Information
 */
data class NERoomRtcAudioSendStats(
  var audioLayers: List<NERoomRtcAudioLayerSendStats>
)
