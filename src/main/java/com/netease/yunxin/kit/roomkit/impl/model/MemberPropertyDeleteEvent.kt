/*
 * Sequenced room event for a member property deletion. Gson reads the JSON "data" object into a
 * MemberPropertyDeleteDetail; the other fields come from SequenceRoomEvent.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class MemberPropertyDeleteEvent(
  override val appKey: String?,
  override val sequence: Int,
  override val snapshot: String?,
  override val roomUuid: String,
  override val cmd: Int,
  @SerializedName("data") val detail: MemberPropertyDeleteDetail
) : SequenceRoomEvent
