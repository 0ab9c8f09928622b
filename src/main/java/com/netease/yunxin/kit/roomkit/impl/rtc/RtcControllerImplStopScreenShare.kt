/*
 * Wraps the controller's screen-capture stop as a callable function object.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

internal class RtcControllerImplStopScreenShare internal constructor(
    private val controller: RtcControllerImpl
) : () -> Unit {
    override fun invoke() {
        controller.rtcRepository.stopScreenCapture()
    }
}
