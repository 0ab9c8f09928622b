/*
 * Failure handler for leaving the RTC channel that only logs the code and message and notifies
 * nobody.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

internal object LeaveRtcChannelFailure : (code: Int, msg: String?) -> Unit {
  override fun invoke(code: Int, msg: String?) {
    RoomLog.e("RtcControllerImpl", "leaveRtcChannel failed code:$code,msg:$msg")
  }
}
