package com.netease.yunxin.kit.roomkit.api.model

/**
 * Audio layer receiving statistics information
 */
data class NERoomRtcAudioLayerRecvStats(
  var streamType: NERoomRtcAudioStreamType, //Audio stream type
  var kbps: Int, //Receiving rate (kbps)
  var lossRate: Int, //Receiving loss rate
  var volume: Int, //Receiving volume
  var totalFrozenTime: Long, //Total audio frozen time
  var frozenRate: Int //Audio frozen rate
)
