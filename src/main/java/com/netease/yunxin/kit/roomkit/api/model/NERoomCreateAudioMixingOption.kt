package com.netease.yunxin.kit.roomkit.api.model

/**
 * 音频混音文件信息
 */
data class NERoomCreateAudioMixingOption(

    /**
     * 音频文件路径，支持本地文件（绝对路径）和临时文件（在线播放文件）。
     */
    val path: String,

    /**
     * 音频文件的播放循环次数（取值范围为大于 0 的整数）。
     */
    val loopCount: Int,

    /**
     * 是否将播放的音乐文件发送到对端。
     */
    val sendEnabled: Boolean,

    /**
     * 发送给远端的混音用户流的音量。取值范围为 0~200 ，0 为静音。
     */
    val sendVolume: Int,

    /**
     * 是否在本地回放播放的音乐文件。
     */
    val playbackEnabled: Boolean,

    /**
     * 本地回放播放的音乐文件的音量。取值范围为0-200，0 为静音。
     */
    val playbackVolume: Int,

    /**
     * 从音频文件配置的某个具体时间点开始混音，单位：milliseconds。-1代表音频文件不进行seek。
     */
    val startTimeStamp: Long,

    /**
     * 伴音跟随的音频流类型。
     */
    val sendWithAudioType: NERoomRtcAudioStreamType,
)
