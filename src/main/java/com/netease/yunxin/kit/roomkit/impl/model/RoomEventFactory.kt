/*
 * Parses room event JSON with a Gson built from the shared GsonBuilder.gson plus
 * RoomEventDeserializer, either directly or from a chatroom channel wrapper.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.impl.repository.GsonBuilder

object RoomEventFactory {

    private val gson by lazy {
        GsonBuilder.gson.newBuilder()
            .registerTypeAdapter(RoomEvent::class.java, RoomEventDeserializer)
            .create()
    }

    fun parseEvent(
        data: String
    ): RoomEvent? {
        return gson.fromJson(data, RoomEvent::class.java)
    }

    fun parseEventFromChatroomChannel(attachment: String): RoomEvent? {
        return try {
            // Parse exceptions are swallowed here and return null.
            gson.fromJson(attachment, ChatroomChannelRoomEvent::class.java)?.roomEvent
        } catch (e: Exception) {
            null
        }
    }
}
