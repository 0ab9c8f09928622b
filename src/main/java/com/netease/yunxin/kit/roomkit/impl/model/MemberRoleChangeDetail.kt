/*
 * Payload for a role change: the member and the role reported for it.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class MemberRoleChangeDetail(
  val role: String,
  val member: MemberInfo,
)
