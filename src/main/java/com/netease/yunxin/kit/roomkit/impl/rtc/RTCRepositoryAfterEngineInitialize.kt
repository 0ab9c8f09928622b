/*
 * Calls afterRtcEngineInitialize on the global listener it is invoked with, passing the room id
 * (an empty string when null) and the repository's current engine wrapper.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.api.NEGlobalEventListener

internal class RTCRepositoryAfterEngineInitialize(
    private val roomUuid: String?,
    private val repository: RTCRepository
) : (NEGlobalEventListener) -> Unit {
  override fun invoke(listener: NEGlobalEventListener) {
    // The wrapper is read at each invocation, not captured when this object is built.
    listener.afterRtcEngineInitialize(roomUuid ?: "", repository.engineWrapper)
  }
}
