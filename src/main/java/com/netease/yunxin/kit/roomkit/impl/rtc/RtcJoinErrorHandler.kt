/*
 * Handles a failed RTC channel join: logs the code and message as an error, then reports them to
 * the caller's callback if one was given.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

internal class RtcJoinErrorHandler(private val callback: NECallback<Unit>?) : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
        RoomLog.e("RtcControllerImpl", "joinRtcChannel failed, code:$code,msg:$msg")
        callback?.let {
            CallbackExt.onResult(it, code, msg)
        }
    }
}
