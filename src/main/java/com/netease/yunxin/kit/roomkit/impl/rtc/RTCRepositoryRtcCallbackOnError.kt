/*
 * Holds an error code and passes it unchanged to onError on the NERtcCallbackEx it is given.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnError(
    private val code: Int
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onError(code)
  }
}
