package com.netease.yunxin.kit.roomkit.api.model

import java.nio.ByteBuffer

/**
 *  音频数据
 */
data class NERoomRtcAudioFrame(
    val format: NERoomRtcAudioFormat, // 音频数据的格式
    val data: ByteBuffer              // 音频数据
)
