package com.netease.yunxin.kit.roomkit.api

/**
 * 角色音频参数
 * @param profile 角色音频属性
 * @param scenario 角色音频场景
 */
data class NERoleAudioParams(
    val profile: String,
    val scenario: String
)
