/*
 * Failure handler for adding the video sub stream before a screen share. It logs the code and
 * reports it to the optional callback, with a new message that embeds both the code and the
 * original message.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.onResult
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

import kotlin.Unit

internal class StartScreenShareFailure(
  private val callback: NECallback<Unit>?
) : (Int, String?) -> Unit {
  override fun invoke(code: Int, msg: String?) {
    RoomLog.e("RtcControllerImpl", "add video sub stream error: code=$code, msg=$msg")
    callback?.onResult(code, "add video sub stream error: code=$code, msg=$msg")
  }
}
