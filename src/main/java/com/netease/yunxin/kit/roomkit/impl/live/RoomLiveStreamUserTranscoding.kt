package com.netease.yunxin.kit.roomkit.impl.live

import com.netease.yunxin.kit.roomkit.api.NERoomLiveStreamVideoScaleMode

/**
 * 转码参数配置，只有直播自定义混流模式有效
 * @param uuid 用户Id，必填
 * @param pushVideo 是否推流视频 默认true
 * @param pushAudio 是否推流音频 默认true
 * @param adaption 适配方式 可选
 * @param x 相对自己画布X轴坐标 必填
 * @param y 相对自己画布Y轴坐标 必填
 * @param width 宽度  必填
 * @param height 高度 必填
 * @param zOrder 层级 必填
 */
data class RoomLiveStreamUserTranscoding(
    val uuid: String,
    val pushVideo: Boolean = true,
    val pushAudio: Boolean = true,
    val adaption: NERoomLiveStreamVideoScaleMode? = null,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val zOrder: Int
)
