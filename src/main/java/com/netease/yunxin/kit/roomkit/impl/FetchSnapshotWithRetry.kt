/*
 * Brings the local room state up to date with the server by fetching a snapshot or replayable
 * events, retrying with backoff until it succeeds or a terminal error occurs. It returns true only
 * when data was applied; it returns false when the room is closed, the scope is cancelled, or the
 * server reports code 1004 or 1021.
 */
package com.netease.yunxin.kit.roomkit.impl

import android.os.SystemClock
import com.netease.yunxin.kit.roomkit.api.NERoomEndReason
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.pow
import kotlin.random.Random

internal suspend fun RoomContextImpl.fetchSnapshotWithRetry(
    scope: CoroutineScope,
    reason: String,
    trigger: Int?
): Boolean {
  val startTime = SystemClock.elapsedRealtime()
  var failedTimes = 0
  while (scope.isActive) {
    // Checked on every pass, so a room closed during a backoff delay stops retrying.
    if (closed) {
      return false
    }
    ++failedTimes
    incrementFetchCount(reason)
    val result = executeCatching {
      // Requests changes starting after the last applied sequence, passing trigger when given and
      // latestSequence otherwise.
      roomRepository.fetchRoomSnapshotIncremental(roomUuid, curSequence + 1, trigger ?: latestSequence)
    }
    RoomLog.e(
        "RoomContext",
        "Fetch room snapshot result: index=$failedTimes code=${result.code} msg=${result.msg}, " +
            "elapsed=${SystemClock.elapsedRealtime() - startTime}ms",
    )
    if (result.isSuccess) {
      val data = result.data!!
      // The fetching flag is cleared before applying data.
      isFetchingSnapshot.compareAndSet(true, false)
      if (data.hasSnapshot) {
        updateRoomData(data.snapshot)
      } else if (data.hasReplayEvents) {
        replayRoomEvents(data.replayEvents)
      }
      tryHandlePendingEvents()
      return true
    } else if (result.code == 1004) {
      shutdown(NERoomEndReason.CLOSE_BY_MEMBER)
      return false
    } else if (result.code == 1021) {
      if (!isSelfObserver() && !isChangingObserver) {
        shutdown(NERoomEndReason.KICK_OUT)
      }
      return false
    }
    // exponential backoff with jitter, capped at 16s
    val factor = 2.0.pow(failedTimes - 1).toLong().coerceAtMost(16L)
    // For example, the first failure waits 1000–1999 ms, the fourth waits 8000–8999 ms, and the
    // fifth and later waits are exactly 16000 ms because the cap removes the jitter.
    val delayTime = (factor * 1000 + Random.nextLong(1000)).coerceAtMost(16000L)
    delay(delayTime)
  }
  return false
}
