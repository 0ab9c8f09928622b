/*
 * Gives an empty body for every NERoomRtcStatsListener callback, so a subclass overrides only the
 * statistics it cares about and ignores the rest.
 */
package com.netease.yunxin.kit.roomkit.api

import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioRecvStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioSendStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcNetworkQualityInfo
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcVideoRecvStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcVideoSendStats

/**
 * Open so it can be subclassed, for example as an anonymous object; each override below does
 * nothing unless a subclass replaces it.
 */
open class NERoomRtcStatsListenerAdapter : NERoomRtcStatsListener {
    override fun onLocalAudioStats(stats: NERoomRtcAudioSendStats) {
    }

    override fun onLocalVideoStats(stats: NERoomRtcVideoSendStats) {
    }

    override fun onNetworkQuality(statsArray: Array<NERoomRtcNetworkQualityInfo>) {
    }

    override fun onRemoteAudioStats(statsArray: Array<NERoomRtcAudioRecvStats>) {
    }

    override fun onRemoteVideoStats(statsArray: Array<NERoomRtcVideoRecvStats>) {
    }

    override fun onRtcStats(stats: NERoomRtcStats) {
    }
}
