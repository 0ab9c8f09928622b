package com.netease.yunxin.kit.roomkit.api.model

/**
 * 网络信息类
 * @param userUuid 成员uuid
 * @param upStatus 上行网络信息
 * @param downStatus 下行网络信息
 */
data class NERoomRtcNetworkQualityInfo(
    var userUuid: String,
    var upStatus: Int,
    var downStatus: Int,
)
