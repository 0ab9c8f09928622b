/*
 * Stages changes to a RoomData on a copy of its whiteboard sharing info, live state and
 * properties, and commit writes them back to the origin in one pass. Until commit runs, the origin
 * is left untouched.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.impl.live.RoomLiveInfo

/**
 * 用于事务处理的 RoomData
 */
class RoomDataEditor(private val origin: RoomData) : RoomStatesHolder {

    private var whiteboardSharingUuid: String? = origin.whiteboardSharingUuid
    private var whiteboardStateOperator: String? = origin.whiteboardStateOperator

    override fun updateWhiteboardSharingInfo(uuid: String?, operator: String?) {
        whiteboardSharingUuid = uuid
        whiteboardStateOperator = operator
    }

    override fun updateWhiteboardSharingMember() {
        // do nothing
    }

    override var liveState: RoomLiveInfo? = origin.liveState


    /**
     * Each entry is copied into a new NERoomPropertyValue in a new map, so edits here don't alter
     * the origin's map; the change callback does nothing.
     */
    override val propertyHolder: PropertyHolder = run {
        val originMap = origin.propertyHolder.getValue()
        val map = LinkedHashMap<String, NERoomPropertyValue>(originMap.size)
        originMap.forEach {
            map[it.key] =
                NERoomPropertyValue(it.value.value, it.value.time)
        }
        PropertyHolder(map) { _, _, _ ->}
    }

    fun commit() {
        origin.updateWhiteboardSharingInfo(whiteboardSharingUuid, whiteboardStateOperator)

        origin.updateWhiteboardSharingMember()

        origin.liveState = liveState

        origin.propertyHolder.updateFrom(propertyHolder)
    }
}
