/*
 * Retries a suspending sync call up to a fixed number of times, waiting for the network before
 * each attempt and pausing between attempts. It returns true as soon as one attempt succeeds and
 * false once all have failed.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.utils.waitUntilNetworkAvailable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 15秒尝试一次，最多尝试四次
 **/
private val syncInterval = 15_000L
private val syncTryCount = 4

internal class SyncMuteStateSuccess(private val block: suspend CoroutineScope.() -> NEResult<Unit>) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        repeat(syncTryCount) {
            // No delay precedes the first attempt, so four tries include three 15-second pauses,
            // 45 seconds of waiting in total.
            if (it > 0) {
                delay(syncInterval)
            }
            waitUntilNetworkAvailable()
            try {
                val result = block(scope)
                // 1501 代表已经开麦或者关麦 ，视为同步成功
                if (result.isSuccess || result.code == 1501) {
                    return true
                }
            } catch (e: Throwable) {
                // Any other error just counts as a failed attempt; cancellation is rethrown so the
                // calling coroutine can stop.
                if (e is CancellationException) {
                    throw e
                }
            }
        }
        // syncTryCount 次均失败
        return false
    }
}
