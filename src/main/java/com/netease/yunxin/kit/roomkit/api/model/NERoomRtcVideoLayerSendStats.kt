package com.netease.yunxin.kit.roomkit.api.model

/**
 * NERoom video sender statistics information and video layer broadcast statistics information
 */
data class NERoomRtcVideoLayerSendStats(
    /**
     * Stream type: large/small stream
     */
    var layerType: Int,
    /**
     * Video capture width（pixel）
     */
    var capWidth: Int,
    /**
     * Video capture height（pixel）
     */
    var capHeight: Int,
    /**
     * Send video width（pixel）
     */
    var width: Int,
    /**
     * Send video height（pixel）
     */
    var height: Int,
    /**
     * Send bitrate(kbps)
     */
    var sendBitrate: Int,
    /**
     * Encoder output frame rate(fps)
     */
    var encoderOutputFrameRate: Int,
    /**
     * Video capture frame rate(fps)
     */
    var captureFrameRate: Int,
    /**
     * Target bitrate(kbps)
     */
    var targetBitrate: Int,
    /**
     * Encode bitrate(kbps)
     */
    var encoderBitrate: Int,
    /**
     *send frame rate(fps)
     */
    var sentFrameRate: Int,
    /**
     * Video local playing frame rate(fps)
     * This value is 0 if no local preview is enabled, or local preview window is minimized or hidden.
     */
    var renderFrameRate: Int,
    /**
     * Encoder name, this parameter can be empty
     */
    var encoderName: String
)
