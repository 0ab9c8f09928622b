/*
 * Pairs a member's userUuid with a volume level; toString prints the same text as the data class
 * default would.
 */
package com.netease.yunxin.kit.roomkit.api.model

import androidx.annotation.Keep

/**
 * 房间成员音频信息
 */
@Keep
data class NEMemberVolumeInfo(
    val userUuid: String,
    val volume: Int
) {

    override fun toString(): String {
        return "NEMemberVolumeInfo(userUuid=$userUuid, volume=$volume)"
    }
}
