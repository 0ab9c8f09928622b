/*
 * Bundles one room's names, ids, passwords, remaining seconds and properties as an immutable data
 * class.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class RoomDetail(
    val rtcCid: String?,
    val roomName: String,
    val roomUuid: String,
    val password: String?,
    val livePassword: String?,
    val remainingSeconds: Double?,
    val properties: RoomProperties,
    val eventBuffMillis: Long?
)
