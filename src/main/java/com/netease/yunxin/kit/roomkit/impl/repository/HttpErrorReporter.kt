/*
 * Contract for publishing HTTP errors: reportHttpErrorEvent pushes events that consumers collect
 * from httpErrorEvents.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import kotlinx.coroutines.flow.Flow

interface HttpErrorReporter {
  data class ErrorEvent(val code: Int, val msg: String?, val requestId: String)

  val httpErrorEvents: Flow<ErrorEvent>
  fun reportHttpErrorEvent(error: ErrorEvent)
}
