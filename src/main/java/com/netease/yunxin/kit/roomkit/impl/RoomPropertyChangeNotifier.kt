/*
 * Turns a room property change into at most two listener calls, one for added and updated
 * properties together and one for removed ones. Each call gets a name-to-value map and is skipped
 * when its part is empty.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NERoomListener
import com.netease.yunxin.kit.roomkit.impl.model.RoomInfoChangeEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomPropertyChange

private class RoomPropertyChangeNotifier(private val evt: RoomInfoChangeEvent) :
    (NERoomListener) -> Unit {
    override fun invoke(listener: NERoomListener) {
        val roomPropertyChange = evt as RoomPropertyChange
        if (roomPropertyChange.detail.added.isNotEmpty() || roomPropertyChange.detail.updated.isNotEmpty()) {
            val changedProperties = mutableMapOf<String, String>()
            // Updated entries come after added ones, so if both carry the same name, the updated
            // value wins in the map.
            roomPropertyChange.detail.added.plus(roomPropertyChange.detail.updated)
                .forEach {
                    changedProperties[it.value.name] = it.value.value
                }
            listener.onRoomPropertiesChanged(changedProperties)
        }
        // The deleted map still carries each removed property's value alongside its name.
        if (roomPropertyChange.detail.removed.isNotEmpty()) {
            val removedProperties = mutableMapOf<String, String>()
            roomPropertyChange.detail.removed
                .forEach {
                    removedProperties[it.value.name] = it.value.value
                }
            listener.onRoomPropertiesDeleted(removedProperties)
        }
    }
}
