package com.netease.yunxin.kit.roomkit.api.model

/**
 *  上下行网络信息
 * @param [state]网络状态
 * @param [rtt]往返延时，单位ms。
 * @param [uplinkReport]上行网络探测报告
 * @param [downlinkReport]下行网络探测报告
 */
data class NERoomRtcLastmileProbeResult(
    val state: Short = 0,
    val rtt: Int = 0,
    val uplinkReport: NERoomRtcLastmileProbeOneWayResult = NERoomRtcLastmileProbeOneWayResult(),
    val downlinkReport: NERoomRtcLastmileProbeOneWayResult = NERoomRtcLastmileProbeOneWayResult(),
)
