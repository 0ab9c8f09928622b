/*
 * Sequenced room event for a property deletion, whose payload is read from the JSON "data" key.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

data class RoomPropertyDeleteEvent(
    override val appKey: String?,
    override val sequence: Int,
    override val snapshot: String?,
    override val roomUuid: String,
    override val cmd: Int,
    @SerializedName("data") val detail: RoomPropertyDeleteDetail
) : SequenceRoomEvent {
    /**
     * Shortcut to the user id of the member who made the deletion.
     */
    val operatorUuid: String
        get() = detail.operator.userUuid
}
