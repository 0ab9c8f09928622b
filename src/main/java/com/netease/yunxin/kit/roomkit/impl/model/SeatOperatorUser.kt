/*
 * Holds nothing but the user UUID of the user who acted on a seat.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class SeatOperatorUser(
    val userUuid: String,
)
