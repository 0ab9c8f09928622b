/*
 * Holds a room's property sections as read from JSON, with the chat-room section taken from the
 * key "chatRoom"; every section is nullable, so a section missing from the payload comes through
 * as null.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName
import com.netease.yunxin.kit.roomkit.impl.live.RoomLiveInfo

data class RoomProperties(
    @SerializedName("chatRoom") val chatroom: ChatroomProperty? = null,
    val whiteboard: WhiteboardProperty? = null,
    val live: RoomLiveInfo? = null,
    val rtc: RtcProperty? = null,
    val record: RecordProperty? = null,
    val wbSharingUuid: WhiteboardSharingUuidProperty? = null,
    val extraProperties: Map<String, NERoomPropertyValue>? = null,
    val sip: SipCidProperty? = null,
    val roomSeat: RoomSeatProperty? = null,
    val roomProfile: RoomProfileProperty? = null
)
