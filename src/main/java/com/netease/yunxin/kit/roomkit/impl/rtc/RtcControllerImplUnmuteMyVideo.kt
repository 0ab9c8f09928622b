/*
 * Callable that enables the controller's local video module, then cancels any pending video
 * mute-sync job.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

internal class RtcControllerImplUnmuteMyVideo internal constructor(
    private val controller: RtcControllerImpl
) : () -> Unit {
    override fun invoke() {
        controller.enableLocalVideo()
        controller.cancelSyncVideoMuteStateJob()
    }
}
