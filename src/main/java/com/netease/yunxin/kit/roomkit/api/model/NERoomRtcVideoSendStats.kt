package com.netease.yunxin.kit.roomkit.api.model

/**
 * NERoom video sender statistics
 */
data class NERoomRtcVideoSendStats(
    /**
     * Multi-Layer Statistics
     */
    var videoLayers: List<NERoomRtcVideoLayerSendStats>
)
