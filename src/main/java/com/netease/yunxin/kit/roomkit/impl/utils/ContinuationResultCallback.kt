/*
 * Adapts an NECallback to a suspended coroutine, resuming it with the reported result.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationResultCallback<T>(
    continuation: Continuation<NEResult<T>>
) : NECallback<T> {

  private val continuation: Continuation<NEResult<T>> = continuation

  override fun onResult(code: Int, message: String?, data: T?) {
    // Code, message and data, including nulls, are wrapped as one NEResult for the resumed caller.
    continuation.resume(NEResult(code, msg = message, data = data))
  }
}
