/*
 * Gson payload for a deleted member property: the key, the affected member ("member") and who
 * deleted it ("operatorMember").
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class MemberPropertyDeleteDetail(
  val key: String,
  @SerializedName("member") val operated: MemberInfo,
  @SerializedName("operatorMember") val operator: MemberInfo
)
