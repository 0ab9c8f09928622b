/*
 * Runs a suspending mute-state sync block under a time limit and tells the controller when the
 * sync fails.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

internal class SyncMuteStateJob(
  private val type: String,
  private val rtcController: RtcControllerImpl,
  private val block: suspend CoroutineScope.() -> NEResult<Unit>
) {
  suspend fun run() {
    // 60 * 1000L is 60000 ms. If the block runs longer, withTimeoutOrNull cancels it and returns
    // null.
    val result = withTimeoutOrNull(60 * 1000L) {
      block()
    }
    // A timeout (null) and an unsuccessful result both go to onSyncStateError. type only labels
    // the log.
    if (result == null || !result.isSuccess) {
      RoomLog.e("RtcControllerImpl", "sync $type mute state error")
      rtcController.onSyncStateError()
    }
  }
}
