/*
 * Pairs MemberLeaveInfo entries with one operator, which Gson fills from the JSON key
 * "operatorMember".
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class MemberLeaveDetail(
    val members: List<MemberLeaveInfo>,
    @SerializedName("operatorMember") val operator: MemberInfo
)
