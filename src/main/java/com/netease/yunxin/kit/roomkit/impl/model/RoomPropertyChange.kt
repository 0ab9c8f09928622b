/*
 * Reports a change to a room's property map, carrying the maps from before and after the change
 * and the per-key detail of what changed.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.impl.utils.MapChangeDetail

class RoomPropertyChange(
    override val source: RoomData,
    override val oldValue: Map<String, NERoomPropertyHolder>,
    override val newValue: Map<String, NERoomPropertyHolder>,
    val detail: MapChangeDetail<String, NERoomPropertyHolder>
) : RoomInfoChangeEvent() {

    /**
     * Prints only the room id, the room name and the detail, not the full maps.
     */
    override fun toString(): String {
        return "${this::class.java.simpleName}" +
            "(${source.roomUuid}, ${source.roomName}, $detail)"
    }
}
