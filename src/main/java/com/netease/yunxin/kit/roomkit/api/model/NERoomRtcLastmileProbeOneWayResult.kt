package com.netease.yunxin.kit.roomkit.api.model

/**
 * 探测上下行单独的网络信息。
 * @param [packetLossRate]丢包率，范围是[0，1]
 * @param [jitter]网络抖动，单位 ms。
 * @param [availableBandwidth]预估带宽单位bps。
 */
data class NERoomRtcLastmileProbeOneWayResult(
    val packetLossRate: Int = 0,
    val jitter: Int = 0,
    val availableBandwidth: Int = 0,
)
