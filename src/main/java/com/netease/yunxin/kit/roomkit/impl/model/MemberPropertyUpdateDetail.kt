/*
 * Gson payload for updated member properties: the new MemberProperties, the affected member
 * ("member") and who updated them ("operatorMember").
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class MemberPropertyUpdateDetail(
  val properties: MemberProperties,
  @SerializedName("member") val operated: MemberInfo,
  @SerializedName("operatorMember") val operator: MemberInfo
)
