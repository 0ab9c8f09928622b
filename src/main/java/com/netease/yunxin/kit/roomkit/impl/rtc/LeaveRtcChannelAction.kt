/*
 * Zero-argument callable that makes the controller leave the local RTC channel.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

internal class LeaveRtcChannelAction(
  private val rtcController: RtcControllerImpl
) : () -> Unit {

  override fun invoke() {
    rtcController.leaveLocalRtcChannel()
  }
}
