/*
 * Keeps a disconnect reason code and forwards it unchanged to onDisconnect on each callback it is
 * invoked with.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcCallbackEx

internal class RTCRepositoryRtcCallbackOnDisconnect(
    private val reason: Int
) : (NERtcCallbackEx) -> Unit {
  override fun invoke(listener: NERtcCallbackEx) {
    listener.onDisconnect(reason)
  }
}
