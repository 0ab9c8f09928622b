/*
 * Links a user to a seat in a room, with JSON roomUuid mapped to uuid.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class SeatUserDetail(
    @SerializedName("roomUuid")
    val uuid: String,
    val userUuid: String,
    @SerializedName("seatIndex")
    private val _seatIndex: Int?,
) {
    /**
     * A missing seatIndex falls back to -1, as in the other seat models.
     */
    val seatIndex
        get() = _seatIndex ?: -1
}
