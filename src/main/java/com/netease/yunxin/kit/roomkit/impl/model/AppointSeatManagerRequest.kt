/*
 * Carries the target user uuid and an integer valid flag for the seat-manager appointment.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class AppointSeatManagerRequest(val toUserUuid: String, val valid: Int)
