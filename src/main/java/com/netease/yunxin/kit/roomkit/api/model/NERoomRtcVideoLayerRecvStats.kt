package com.netease.yunxin.kit.roomkit.api.model

/**
 * NERoom video layer receiver statistics
 */
data class NERoomRtcVideoLayerRecvStats(
    /**
     * Stream type: large/small stream
     */
    var layerType: Int,
    /**
     * received video width（pixel）
     */
    var width: Int,
    /**
     * received video height(pixel）
     */
    var height: Int,
    /**
     * received video bitrate(kbps)
     */
    var receivedBitrate: Int,
    /**
     * receive frame rate(fps)
     */
    var fps: Int,
    /**
     * Packet loss rate (unit: %).
     */
    var packetLossRate: Int,
    /**
     * Video decoder output frame rate(fps)
     */
    var decoderOutputFrameRate: Int,
    /**
     * Video renderer output frame rate(fps)
     */
    var rendererOutputFrameRate: Int,
    /**
     * Total duration of video freezes (ms)
     */
    var totalFrozenTime: Long,
    /**
     * Video freeze percentage
     */
    var frozenRate: Int,
    /**
     * video decoder implementation
     */
    var decoderName: String? = null
)
