/*
 * Deletion payload: the removed key and the member read from "operatorMember".
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

data class RoomPropertyDeleteDetail(
    val key: String,
    @SerializedName("operatorMember") val operator: MemberInfo
)
