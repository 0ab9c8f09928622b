/*
 * Pairs the listed room members with one operator, which Gson fills from the JSON key
 * "operatorMember".
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class MemberJoinDetail(
    val members:List<RoomMember>,
    @SerializedName("operatorMember") val operator:MemberInfo
)
