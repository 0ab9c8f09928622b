package com.netease.yunxin.kit.roomkit.api

/**
 * 角色属性参数
 *
 * @param video 角色视频属性
 * @param audio 角色音频属性
 * @param channelProfile 频道模式
 * @param screen 角色屏幕参数
 */
data class NERoleParams(
    val video: NERoleVideoParams?,
    val audio: NERoleAudioParams?,
    val channelProfile: String?,
    val screen: NERoleScreenParams?
)
