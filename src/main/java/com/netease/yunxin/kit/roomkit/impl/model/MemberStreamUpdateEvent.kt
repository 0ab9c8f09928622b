/*
 * Models a member stream-update room event: Gson binds the shared sequenced envelope fields and
 * maps the JSON "data" object onto detail.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

internal data class MemberStreamUpdateEvent(
    override val appKey: String?,
    override val sequence: Int,
    override val snapshot: String?,
    override val roomUuid: String,
    override val cmd: Int,
    @SerializedName("data") val detail: StreamUpdateDetail
) : SequenceRoomEvent
