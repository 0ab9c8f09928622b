/*
 * Bundles per-member remote audio volumes with a total volume and hands both to a listener's
 * onRtcRemoteAudioVolumeIndication; null entries in the list are passed along as they are.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NERoomListener
import com.netease.yunxin.kit.roomkit.api.model.NEMemberVolumeInfo

internal class RemoteAudioVolumeNotification(
    private val memberVolumeInfoList: List<NEMemberVolumeInfo?>,
    private val totalVolume: Int
) : (NERoomListener) -> Unit {
    override fun invoke(notifyListeners: NERoomListener) {
        notifyListeners.onRtcRemoteAudioVolumeIndication(memberVolumeInfoList, totalVolume)
    }
}
