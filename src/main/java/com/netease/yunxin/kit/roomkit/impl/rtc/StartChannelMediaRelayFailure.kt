/*
 * Failure handler for starting the channel media relay. It logs the code and message and passes
 * both unchanged to the optional callback.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.onResult
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

import kotlin.Unit

internal class StartChannelMediaRelayFailure(
  private val callback: NECallback<Unit>?
) : (Int, String?) -> Unit {
  override fun invoke(code: Int, msg: String?) {
    RoomLog.e("RtcControllerImpl", "startChannelMediaRelay failed, code:$code,msg:$msg")
    callback?.onResult(code, msg)
  }
}
