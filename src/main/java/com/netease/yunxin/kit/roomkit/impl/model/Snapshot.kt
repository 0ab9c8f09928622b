/*
 * Pairs a room's details with its full member list in one value.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class Snapshot(
    val room: RoomDetail,
    val members: List<RoomMember>
)
