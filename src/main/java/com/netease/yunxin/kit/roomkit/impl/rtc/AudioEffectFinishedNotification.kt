/*
 * Carries the id of a finished audio effect and reports it through onAudioEffectFinished on
 * whichever listener it is invoked with.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NERoomListener

internal class AudioEffectFinishedNotification(private val effectId: Int) : (NERoomListener) -> Unit {
    override fun invoke(notifyListeners: NERoomListener) {
        notifyListeners.onAudioEffectFinished(effectId)
    }
}
