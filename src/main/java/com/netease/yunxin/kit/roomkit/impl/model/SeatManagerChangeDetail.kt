/*
 * Carries a seat-manager change, with the JSON field roomUuid mapped to uuid, plus a user and an
 * integer valid flag.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

data class SeatManagerChangeDetail(
    @SerializedName("roomUuid")
    val uuid: String,
    val userUuid: String,
    val valid: Int
)
