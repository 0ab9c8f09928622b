/*
 * Suspends while the misc provider uploads logs, then reports the outcome to the optional
 * callback.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.yunxin.kit.corekit.im.provider.MiscProvider
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt

internal suspend fun IMRepositoryImpl.uploadLogs(callback: NECallback<String>?) {
  val result = MiscProvider.uploadLogs()
  if (result.success) {
    // Success hands the provider's returned value to the callback as its data.
    callback?.onResult(0, "Success", result.value)
  } else {
    // Falls back to code -1 and a null message when the failure carries no message object.
    callback?.let {
      CallbackExt.onResult(
        it,
        result.msg?.code ?: -1,
        result.msg?.message
      )
    }
  }
}
