/*
 * Holds an integer type plus a RoomEvent that Gson reads from the JSON key data.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

data class ChatroomChannelRoomEvent(val type: Int, @SerializedName("data") val roomEvent: RoomEvent)
