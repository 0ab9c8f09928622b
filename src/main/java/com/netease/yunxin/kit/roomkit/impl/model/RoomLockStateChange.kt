/*
 * Event for a room's lock flag changing state.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal class RoomLockStateChange(
    override val source: RoomData,
    override val oldValue: Boolean,
    override val newValue: Boolean
) : RoomInfoChangeEvent(null) {

    /**
     * Equals newValue, the state after the change.
     */
    val isLock = newValue
}
