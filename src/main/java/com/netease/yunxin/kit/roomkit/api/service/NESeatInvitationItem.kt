package com.netease.yunxin.kit.roomkit.api.service

/**
 * Seat invitation item.
 */
data class NESeatInvitationItem(
    /**
     * Seat index.
     */
    val index: Int,
    /**
     * User uuid.
     */
    val user: String
)
