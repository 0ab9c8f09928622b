/*
 * Wraps an audio output device change as a callable that, when applied to a room listener, passes
 * the device to onRtcAudioOutputDeviceChanged.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NERoomListener
import com.netease.yunxin.kit.roomkit.api.model.NEAudioOutputDevice

internal class AudioDeviceChangedNotification(private val device: NEAudioOutputDevice) : (NERoomListener) -> Unit {
    override fun invoke(notifyListeners: NERoomListener) {
        notifyListeners.onRtcAudioOutputDeviceChanged(device)
    }
}
