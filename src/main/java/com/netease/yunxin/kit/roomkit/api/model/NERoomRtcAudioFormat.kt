package com.netease.yunxin.kit.roomkit.api.model

/**
 *  rtc 音频数据格式
 */
data class NERoomRtcAudioFormat(
    val type: NERoomRtcAudioType,     // 音频数据类型
    val channels: Int,                // 音频数据的声道数量
    val sampleRate: Int,              // 音频数据的采样率
    val bytesPerSample: Int,          // 音频数据的位宽
    val samplesPerChannel: Int        // 音频数据的每个声道采样数
)
