package com.netease.yunxin.kit.roomkit.api.service

/**
 * Seat application item.
 */
data class NESeatRequestItem(
    /**
     * Seat index.
     */
    val index: Int,
    /**
     * User uuid.
     */
    val user: String,
    /**
     * User name.
     */
    val userName: String?,
    /**
     * User avatar url.
     */
    val icon: String?,
)
