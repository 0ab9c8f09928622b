/*
 * Second step of starting a screen share; its first log marks it as the step after the video sub
 * stream was added. It starts engine screen capture with the given config, the projection result
 * intent and the projection callback, then reports to the optional callback.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import android.content.Intent
import android.media.projection.MediaProjection

import com.netease.lava.nertc.sdk.video.NERtcScreenConfig
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.onResult
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.successWith
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

import kotlin.Unit

internal class StartScreenShareAction(
  private val rtcController: RtcControllerImpl,
  private val neRtcScreenConfig: NERtcScreenConfig,
  private val screenShareResultData: Intent,
  private val mediaProjectionCallback: MediaProjection.Callback,
  private val callback: NECallback<Unit>?
) : () -> Unit {
  override fun invoke() {
    RoomLog.i("RtcControllerImpl", "add video sub stream success")
    val result =
      rtcController.rtcRepository.startScreenCapture(neRtcScreenConfig, screenShareResultData, mediaProjectionCallback)
    RoomLog.i("RtcControllerImpl", "startScreenCaptureInner: config=$neRtcScreenConfig, result=$result")
    // 0 means capture started; any other code is passed on as the error code.
    if (result == 0) {
      callback?.successWith(Unit)
    } else {
      // The callback is told first, and only then is stopScreenCapture called to undo the failed
      // start.
      callback?.onResult(result, "engine start screen share error")
      rtcController.rtcRepository.stopScreenCapture()
    }
  }
}
