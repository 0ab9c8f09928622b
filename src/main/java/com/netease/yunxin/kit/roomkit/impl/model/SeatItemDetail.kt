/*
 * Holds one seat's occupant, status and update time as parsed from JSON, with a missing seat index
 * read as -1.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class SeatItemDetail(
    val userUuid: String?,
    @SerializedName("seatIndex")
    private val _seatIndex: Int?,
    val status: Int,
    val userName: String?,
    val icon: String?,
    val onSeatType: Int?,
    val updated: Long
) {
    /**
     * A null or absent seatIndex in the JSON gives -1, so callers must treat -1 as having no seat.
     */
    val seatIndex
        get() = _seatIndex ?: -1
}
