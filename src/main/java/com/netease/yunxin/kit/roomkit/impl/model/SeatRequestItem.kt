/*
 * Describes one request for a seat, with its user details and an optional seat index.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class SeatRequestItem(
    @SerializedName("seatIndex")
    private val _seatIndex: Int?,
    val userUuid: String,
    val userName: String?,
    val icon: String?
) {
    /**
     * An absent index becomes -1; for example, a request sent without seatIndex reports -1.
     */
    val seatIndex
        get() = _seatIndex ?: -1
}
