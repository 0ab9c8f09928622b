/*
 * Holds the nickname and optional avatar of a chat room member.
 */
package com.netease.yunxin.kit.roomkit.api.model

import androidx.annotation.Keep

@Keep
data class NEChatroomMember(
    val nick: String,
    val avatar: String?
)
