package com.netease.yunxin.kit.roomkit.impl.rtc

internal class RtcControllerImplUnmuteMyAudioInner internal constructor(
    private val controller: RtcControllerImpl,
    private val enableMediaPub: Boolean
) : () -> Unit {
    override fun invoke() {
        // Local audio is enabled first, whether or not publishing is then changed.
        controller.enableLocalAudio()
        // Publishing is only toggled when the audio module is enabled
        if (controller.audioEnabled) {
            controller.setEnableAudioPubForMicrophone(enableMediaPub)
        }
        // Cancelling the pending mute-state sync keeps it from overriding the unmute just applied.
        controller.cancelSyncAudioMuteStateJob()
    }
}
