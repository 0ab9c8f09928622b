/*
 * Sequenced room event for a member role change. Gson maps the JSON "data" object to a
 * MemberRoleChangeDetail.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class MemberRoleChangeEvent(
  override val appKey: String?,
  override val sequence: Int,
  override val snapshot: String?,
  override val roomUuid: String,
  override val cmd: Int,
  @SerializedName("data") val detail: MemberRoleChangeDetail
) : SequenceRoomEvent
