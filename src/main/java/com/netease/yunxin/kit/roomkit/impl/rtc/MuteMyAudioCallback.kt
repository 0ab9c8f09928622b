/*
 * Completion wrapper for muting your own audio that passes code 0 to an optional callback; a null
 * callback gets nothing.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.onResult

internal class MuteMyAudioCallback(
  private val callback: NECallback<Unit>?
) {
  operator fun invoke() {
    callback?.onResult(0)
  }
}
