/*
 * Acts as a no-argument function that returns the NERtcEx engine from getInstance on every call.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.NERtcEx

internal object RTCRepositoryEngine : () -> NERtcEx {
  override fun invoke(): NERtcEx = NERtcEx.getInstance()
}
