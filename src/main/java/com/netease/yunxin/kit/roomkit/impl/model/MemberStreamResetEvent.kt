/*
 * Models a member stream-reset room event: the sequenced envelope fields come from the event JSON,
 * and the "data" object is bound to detail.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class MemberStreamResetEvent(
    override val appKey: String?,
    override val sequence: Int,
    override val snapshot: String?,
    override val roomUuid: String,
    override val cmd: Int,
    @SerializedName("data") val detail: StreamResetDetail
) : SequenceRoomEvent
