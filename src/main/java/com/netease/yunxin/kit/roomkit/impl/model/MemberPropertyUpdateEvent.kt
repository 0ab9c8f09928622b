/*
 * Sequenced room event for member property updates. Gson parses the JSON "data" object into a
 * MemberPropertyUpdateDetail; the other fields come from SequenceRoomEvent.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class MemberPropertyUpdateEvent(
  override val appKey: String?,
  override val sequence: Int,
  override val snapshot: String?,
  override val roomUuid: String,
  override val cmd: Int,
  @SerializedName("data") val detail: MemberPropertyUpdateDetail
) : SequenceRoomEvent
