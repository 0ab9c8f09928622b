/*
 * Sealed base for room property-change events, each reporting old and new values against a
 * RoomData source.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.impl.utils.PropertyChangeEvent

sealed class RoomInfoChangeEvent : PropertyChangeEvent {
    abstract override val source: RoomData

    override fun toString(): String {
        // Prints, for example, RoomLiveStateChange(uuid, name, old -> new).
        return "${javaClass.simpleName}(${source.roomUuid}, ${source.roomName}, $oldValue -> $newValue)"
    }
}
