/*
 * Reports a live-state change to a listener only when the state differs between the old and new
 * snapshot.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NERoomListener
import com.netease.yunxin.kit.roomkit.api.NERoomLiveState
import com.netease.yunxin.kit.roomkit.impl.model.RoomInfoChangeEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomLiveStateChange

private class RoomLiveStateNotifier(private val evt: RoomInfoChangeEvent) :
    (NERoomListener) -> Unit {
    override fun invoke(listener: NERoomListener) {
        val roomLiveStateChange = evt as RoomLiveStateChange
        if (roomLiveStateChange.oldValue?.state != roomLiveStateChange.newValue?.state) {
            listener.onRoomLiveStateChanged(
                roomLiveStateChange.newValue?.state ?: NERoomLiveState.INIT
            )
        }
    }
}
