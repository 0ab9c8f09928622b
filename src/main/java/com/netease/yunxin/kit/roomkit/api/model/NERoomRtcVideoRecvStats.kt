package com.netease.yunxin.kit.roomkit.api.model

/**
 * NERoom video receiver statistics
 */
data class NERoomRtcVideoRecvStats(
    /**
     * User uuid
     */
    var userUuid: String,

    /**
     * Multi-layer statistics
     */
    var layers: List<NERoomRtcVideoLayerRecvStats>
)
