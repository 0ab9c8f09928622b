/*
 * Update payload: the new property sections and the member read from "operatorMember".
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

data class RoomPropertyUpdateDetail(
    val properties: RoomProperties,
    @SerializedName("operatorMember") val operator: MemberInfo
)
