/*
 * Creates coroutine scopes that run room work on the main thread and log uncaught failures instead
 * of crashing.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object RoomLifeCycleScope : () -> CoroutineScope {
  /**
   * Each call builds a new, independent scope, so the caller owns its cancellation.
   */
  override fun invoke(): CoroutineScope {
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
      RoomLog.e("RoomContext", "coroutine exception", exception)
    }
    // SupervisorJob keeps one failed child from cancelling its siblings, and Main.immediate skips
    // re-dispatching when the caller is already on the main thread.
    return CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + exceptionHandler)
  }
}
