/*
 * Holds one room member's identity, role, properties and streams.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class RoomMember(
    val userName: String,
    val userUuid: String,
    val userIcon: String?,
    val role: String,
    val rtcUid: String?,
    val properties: MemberProperties,
    val streams: StreamsInfo,
    val clientType: String
) {
    /**
     * Shows only name and uuid, leaving other fields out.
     */
    override fun toString(): String {
        return "Member($userName, $userUuid)"
    }
}
