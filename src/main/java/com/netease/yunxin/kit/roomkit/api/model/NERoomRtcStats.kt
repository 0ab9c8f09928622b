package com.netease.yunxin.kit.roomkit.api.model

/**
 * RTC statistics of a room.
 *
 * @property txBytes Number of bytes sent by the SDK upward.
 * @property rxBytes Number of bytes received downward by the SDK.
 * @property cpuAppUsage App CPU usage.
 * @property cpuTotalUsage System CPU usage.
 * @property memoryAppUsageRatio App memory occupancy ratio.
 * @property memoryTotalUsageRatio System memory occupancy ratio.
 * @property memoryAppUsageInKBytes App memory usage in KB.
 * @property totalDuration The total call duration.
 */
data class NERoomRtcStats(
    var txBytes: Long,
    var rxBytes: Long,
    var cpuAppUsage: Int,
    var cpuTotalUsage: Int,
    var memoryAppUsageRatio: Int,
    var memoryTotalUsageRatio: Int,
    var memoryAppUsageInKBytes: Long,
    var totalDuration: Long,
    var txAudioBytes: Long,
    var txVideoBytes: Long,
    var rxAudioBytes: Long,
    var rxVideoBytes: Long,
    var rxAudioKBitRate: Int,
    var rxVideoKBitRate: Int,
    var txAudioKBitRate: Int,
    var txVideoKBitRate: Int,
    var upRtt: Long,
    var downRtt: Long,
    var txAudioPacketLossRate: Int,
    var txVideoPacketLossRate: Int,
    var txAudioPacketLossSum: Int,
    var txVideoPacketLossSum: Int,
    var txAudioJitter: Int,
    var txVideoJitter: Int,
    var rxAudioPacketLossRate: Int,
    var rxVideoPacketLossRate: Int,
    var rxAudioPacketLossSum: Long,
    var rxVideoPacketLossSum: Int,
    var rxAudioJitter: Int,
    var rxVideoJitter: Int
)
