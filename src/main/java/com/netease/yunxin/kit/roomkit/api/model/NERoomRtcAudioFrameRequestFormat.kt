package com.netease.yunxin.kit.roomkit.api.model

/** Audio frame format */
data class NERoomRtcAudioFrameRequestFormat(
  /**
   * 期望的声道数
   */
  var channels: Int,
  var sampleRate: Int, //期望的采样率
  var opMode: Int = 1  //操作类型
)
