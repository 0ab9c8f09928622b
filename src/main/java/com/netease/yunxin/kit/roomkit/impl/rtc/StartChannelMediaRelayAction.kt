/*
 * Runs once an RTC token is known and starts relaying media to the room's channel, then reports
 * the outcome to an optional callback. Each engine call gets a fresh configuration built from the
 * token, the room uuid and the controller's own RTC uid. If the start call returns 30110, one
 * update call is tried in its place. Any other nonzero code is reported as a failure.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.onResult
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.successWith
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

import kotlin.Unit

internal class StartChannelMediaRelayAction(
  private val rtcController: RtcControllerImpl,
  private val callback: NECallback<Unit>?
) : (String) -> Unit {
  override fun invoke(rtcToken: String) {
    val result = rtcController.rtcRepository.startChannelMediaRelay(
      rtcController.ChannelMediaRelayConfiguration(
        rtcToken,
        rtcController.roomUuid,
        rtcController.rtcUid!!.toLong()
      )
    )
    // Only 0 counts as success. A null callback makes each branch log only.
    if (result != 0) {
      // On 30110 fall back to updateChannelMediaRelay
      if (result == 30110) {
        RoomLog.i("RtcControllerImpl", "startChannelMediaRelay failed now go to updateChannelMediaRelay")
        if (rtcController.rtcRepository.updateChannelMediaRelay(
            rtcController.ChannelMediaRelayConfiguration(
              rtcToken,
              rtcController.roomUuid,
              rtcController.rtcUid!!.toLong()
            )
          ) == 0
        ) {
          RoomLog.i("RtcControllerImpl", "updateChannelMediaRelay success")
          callback?.successWith(Unit)
        } else {
          // Both the log and the callback carry the start call's code, 30110 on this path. The
          // update call's return value is not kept.
          RoomLog.e("RtcControllerImpl", "updateChannelMediaRelay failed,result=$result")
          callback?.onResult(
            result,
            "startChannelMediaRelay and updateChannelMediaRelay failed,code:$result"
          )
        }
      } else {
        RoomLog.e("RtcControllerImpl", "startChannelMediaRelay failed,result=$result")
        callback?.onResult(
          result,
          "startChannelMediaRelay failed,code:$result"
        )
      }
    } else {
      RoomLog.i("RtcControllerImpl", "startChannelMediaRelay success")
      callback?.successWith(Unit)
    }
  }
}
