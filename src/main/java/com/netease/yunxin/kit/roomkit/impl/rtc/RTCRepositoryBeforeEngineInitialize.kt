/*
 * Calls beforeRtcEngineInitialize on the global listener it is invoked with, passing the room id
 * (an empty string when null) and the repository's engine wrapper.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NEGlobalEventListener

internal class RTCRepositoryBeforeEngineInitialize(
    private val roomUuid: String?,
    private val repository: RTCRepository
) : (NEGlobalEventListener) -> Unit {
  override fun invoke(listener: NEGlobalEventListener) {
    // The engine wrapper is read from the repository at call time.
    listener.beforeRtcEngineInitialize(roomUuid ?: "", repository.engineWrapper)
  }
}
