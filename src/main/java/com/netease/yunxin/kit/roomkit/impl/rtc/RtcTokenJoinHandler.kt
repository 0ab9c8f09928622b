/*
 * Joins the RTC channel once a token arrives, with local audio and video disabled first and the
 * room uuid and RTC uid passed to the repository. A zero code stores the callback on the
 * controller instead of completing it here; any other code completes it with that error.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

internal class RtcTokenJoinHandler(
    private val controller: RtcControllerImpl,
    private val callback: NECallback<Unit>?
) : (String) -> Unit {
    override fun invoke(rtcToken: String) {
        // Callers must set controller.rtcUid beforehand, because the join call below asserts it
        // non-null with !!.
        controller.disableLocalAudio()
        controller.disableLocalVideo()

        // rtc加入房间
        val code =
            controller.rtcRepository.joinChannel(
                rtcToken,
                controller.roomUuid,
                controller.rtcUid!!.toLong()
            )
        if (code == 0) {
            RoomLog.i("RtcControllerImpl", "joinRtcChannel success")
            controller.joinRtcChannelCallback = callback
        } else {
            RoomLog.e("RtcControllerImpl", "joinRtcChannel failed,result=$code")
            callback?.let {
                CallbackExt.onResult(
                    it,
                    code,
                    "joinRtcChannel failed,code:$code"
                )
            }
        }
    }
}
