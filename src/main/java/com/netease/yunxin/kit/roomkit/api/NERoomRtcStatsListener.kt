package com.netease.yunxin.kit.roomkit.api

import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioRecvStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioSendStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcNetworkQualityInfo
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcVideoRecvStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcVideoSendStats

/**
 * 房间音视频通话统计信息回调接口.
 */
interface NERoomRtcStatsListener {

    /**
     * 本地音频统计信息.
     * @param stats [NERoomRtcAudioSendStats]
     */
    fun onLocalAudioStats(stats: NERoomRtcAudioSendStats)

    /**
     * 本地视频统计信息.
     * @param stats [NERoomRtcVideoSendStats]
     */
    fun onLocalVideoStats(stats: NERoomRtcVideoSendStats)

    /**
     * 网络质量统计信息.
     * @param statsArray [NERoomRtcNetworkQualityInfo]
     */
    fun onNetworkQuality(statsArray: Array<NERoomRtcNetworkQualityInfo>)

    /**
     * 远端音频统计信息.
     * @param statsArray [NERoomRtcAudioRecvStats]
     */
    fun onRemoteAudioStats(statsArray: Array<NERoomRtcAudioRecvStats>)

    /**
     * 远端视频统计信息.
     * @param statsArray [NERoomRtcVideoRecvStats]
     */
    fun onRemoteVideoStats(statsArray: Array<NERoomRtcVideoRecvStats>)

    /**
     * rtc实时统计报告.
     * @param stats [NERoomRtcStats]
     */
    fun onRtcStats(stats: NERoomRtcStats)
}
