/*
 * Suspends until the network is connected, returning at once if it already is. Otherwise a
 * listener resumes the coroutine on the first connected event and is then removed; cancelling also
 * removes it.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

import android.os.Handler
import android.os.Looper
import com.netease.yunxin.kit.common.utils.NetworkUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun waitUntilNetworkAvailable() {
  if (NetworkUtils.isConnected()) {
    return
  }
  suspendCancellableCoroutine<Unit> { continuation ->
    val listener = object : NetworkUtils.NetworkStateListener {
      override fun onConnected(networkType: NetworkUtils.NetworkType) {
        // The isActive check stops a later event from resuming twice, because the listener is
        // removed only after the posted task runs.
        if (NetworkUtils.isConnected() && continuation.isActive) {
          Handler(Looper.getMainLooper()).post {
            NetworkUtils.unregisterNetworkStatusChangedListener(this)
          }
          continuation.resume(Unit)
        }
      }

      override fun onDisconnected() {
        // do nothing
      }
    }
    NetworkUtils.registerNetworkStatusChangedListener(listener)
    // If the wait is cancelled, the listener is removed at once rather than waiting for a
    // connection.
    continuation.invokeOnCancellation {
      NetworkUtils.unregisterNetworkStatusChangedListener(listener)
    }
  }
}
