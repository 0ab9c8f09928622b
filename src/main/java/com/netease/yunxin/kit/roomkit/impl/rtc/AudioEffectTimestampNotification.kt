/*
 * Captures an audio effect id and its playback timestamp in milliseconds, then passes both
 * unchanged to a listener's onAudioEffectTimestampUpdate when invoked.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NERoomListener

internal class AudioEffectTimestampNotification(
    private val effectId: Long,
    private val timeStampMS: Long
) : (NERoomListener) -> Unit {
    override fun invoke(notifyListeners: NERoomListener) {
        notifyListeners.onAudioEffectTimestampUpdate(effectId, timeStampMS)
    }
}
