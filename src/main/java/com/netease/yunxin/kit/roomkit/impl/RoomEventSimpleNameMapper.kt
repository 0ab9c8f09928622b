/*
 * Maps a room event to its short name, in the shape of a joinToString transform, for building
 * readable event lists.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomEvent
import com.netease.yunxin.kit.roomkit.impl.model.getSimpleName

private object RoomEventSimpleNameMapper : (RoomEvent) -> CharSequence {

    override fun invoke(event: RoomEvent): CharSequence {
        return event.getSimpleName()
    }
}
