/*
 * Describes a member who left and the optional reason; toString prints the name, uuid, role and
 * reason, but not rtcUid.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class MemberLeaveInfo(
    val userUuid: String,
    val rtcUid: String,
    val userName: String,
    val role: String,
    val reason: MemberLeaveReason?,
) {
    override fun toString(): String {
        return "MemberLeave($userName, $userUuid, $role, $reason)"
    }
}
