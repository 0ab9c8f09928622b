/*
 * Holds an audio mixing reason code and delivers it to a listener's onAudioMixingStateChanged when
 * invoked.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NERoomListener

internal class AudioMixingStateNotification(private val reason: Int) : (NERoomListener) -> Unit {
    override fun invoke(notifyListeners: NERoomListener) {
        notifyListeners.onAudioMixingStateChanged(reason)
    }
}
