/*
 * Tells a listener the room's lock flag from the event; it fires on every lock change event,
 * without comparing against an earlier value.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NERoomListener
import com.netease.yunxin.kit.roomkit.impl.model.RoomInfoChangeEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomLockStateChange

private class RoomLockStateNotifier(private val evt: RoomInfoChangeEvent) :
    (NERoomListener) -> Unit {
    override fun invoke(listener: NERoomListener) {
        listener.onRoomLockStateChanged((evt as RoomLockStateChange).isLock)
    }
}
