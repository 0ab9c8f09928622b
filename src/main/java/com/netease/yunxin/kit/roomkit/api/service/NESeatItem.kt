package com.netease.yunxin.kit.roomkit.api.service

/**
 * Seat information
 */
data class NESeatItem(
    /**
     * Seat index.
     */
    val index: Int,
    /**
     * Seat status.
     */
    val status: Int,
    /**
     * User uuid.
     */
    val user: String?,

    /**
     * User name.
     */
    val userName: String?,

    /**
     * User avatar url.
     */
    val icon: String?,

    /**
     * On-seat type.
     */
    val onSeatType: Int,

    /**
     * Last update time.
     */
    val updated: Long
)
