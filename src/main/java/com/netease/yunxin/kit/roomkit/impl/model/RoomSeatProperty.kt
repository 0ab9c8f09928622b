/*
 * Seat settings: a required seat count plus an optional apply mode, invite mode and init flag.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class RoomSeatProperty(
    val seatCount: Int,
    val applyMode: Int?,
    val inviteMode: Int?,
    val init: Boolean?,
)
