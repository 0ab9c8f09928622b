/*
 * Sequenced room event for a property update, whose payload is read from the JSON "data" key.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

data class RoomPropertyUpdateEvent(
    override val appKey: String?,
    override val sequence: Int,
    override val snapshot: String?,
    override val roomUuid: String,
    override val cmd: Int,
    @SerializedName("data") val detail: RoomPropertyUpdateDetail
) : SequenceRoomEvent {
    /**
     * Shortcut to the user id of the member who made the update.
     */
    val operatorUuid: String
        get() = detail.operator.userUuid
}
