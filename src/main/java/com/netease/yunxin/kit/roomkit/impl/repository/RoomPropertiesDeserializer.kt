/*
 * Gson deserializer that builds RoomProperties from a room-properties JSON object. Each known
 * section key is removed from the object and deserialized through the context into its typed
 * property. If one section fails to parse, only that field becomes null, and the rest of the
 * result is unaffected. All keys left over after the removals become generic NERoomPropertyValue
 * entries. Null or non-object input produces a default RoomProperties().
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.netease.yunxin.kit.roomkit.impl.live.RoomLiveInfo
import com.netease.yunxin.kit.roomkit.impl.model.ChatroomProperty
import com.netease.yunxin.kit.roomkit.impl.model.NERoomPropertyValue
import com.netease.yunxin.kit.roomkit.impl.model.RecordProperty
import com.netease.yunxin.kit.roomkit.impl.model.RoomProfileProperty
import com.netease.yunxin.kit.roomkit.impl.model.RoomProperties
import com.netease.yunxin.kit.roomkit.impl.model.RoomSeatProperty
import com.netease.yunxin.kit.roomkit.impl.model.RtcProperty
import com.netease.yunxin.kit.roomkit.impl.model.SipCidProperty
import com.netease.yunxin.kit.roomkit.impl.model.WhiteboardProperty
import com.netease.yunxin.kit.roomkit.impl.model.WhiteboardSharingUuidProperty
import java.lang.reflect.Type

/**
 * Holds no state, so this single instance can be registered as the type adapter for RoomProperties
 * and shared.
 */
object RoomPropertiesDeserializer : JsonDeserializer<RoomProperties> {
  override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext
  ): RoomProperties {
    // A null element, or one that is an array or a primitive, skips all parsing and falls through
    // to the default at the end.
    if (json != null && json.isJsonObject) {
      val jsonObject = json.asJsonObject
      // remove both reads and deletes the key. These removals must happen before the entrySet pass
      // below, or known sections shaped like {"value": ...} would also show up in the generic map.
      // Wrapping each section in runCatching means a malformed chatRoom leaves chatRoom null while
      // the other sections still parse.
      val chatRoom =
          jsonObject.remove("chatRoom")?.let { element ->
            runCatching { context.deserialize<ChatroomProperty>(element, ChatroomProperty::class.java) }
                .getOrNull()
          }
      val whiteboard =
          jsonObject.remove("whiteboard")?.let { element ->
            runCatching {
                  context.deserialize<WhiteboardProperty>(element, WhiteboardProperty::class.java)
                }
                .getOrNull()
          }
      val live =
          jsonObject.remove("live")?.let { element ->
            runCatching {
                  context.deserialize<RoomLiveInfo>(element, RoomLiveInfo::class.java)
                }
                .getOrNull()
          }
      val rtc =
          jsonObject.remove("rtc")?.let { element ->
            runCatching {
                  context.deserialize<RtcProperty>(element, RtcProperty::class.java)
                }
                .getOrNull()
          }
      val recordProperty =
          jsonObject.remove("record")?.let { element ->
            runCatching {
                  context.deserialize<RecordProperty>(element, RecordProperty::class.java)
                }
                .getOrNull()
          }
      // The JSON key is wbSharingUuid, but it fills the whiteboardSharingUuid field.
      val whiteboardSharingUuid =
          jsonObject.remove("wbSharingUuid")?.let { element ->
            runCatching {
                  context.deserialize<WhiteboardSharingUuidProperty>(element, WhiteboardSharingUuidProperty::class.java)
                }
                .getOrNull()
          }
      // The JSON key is sip, and it is passed to the constructor as sipProperty.
      val sipCidProperty =
          jsonObject.remove("sip")?.let { element ->
            runCatching {
              context.deserialize<SipCidProperty>(element, SipCidProperty::class.java)
            }
            .getOrNull()
          }
      val roomSeatProperty =
          jsonObject.remove("roomSeat")?.let { element ->
            runCatching {
              context.deserialize<RoomSeatProperty>(element, RoomSeatProperty::class.java)
            }
            .getOrNull()
          }
      val roomProfileProperty =
          jsonObject.remove("roomProfile")?.let { element ->
            runCatching {
              context.deserialize<RoomProfileProperty>(element, RoomProfileProperty::class.java)
            }
            .getOrNull()
          }
      // Holds only the keys not consumed above. The entries keep the order of the JSON object.
      val properties = buildMap<String, NERoomPropertyValue> {
        jsonObject.entrySet().forEach { (key, value) ->
          val propertyValue = if (value.isJsonObject) value.asJsonObject.get("value") else null
          if (propertyValue is JsonPrimitive) {
            // A missing time defaults to 0. No runCatching wraps this read, so an exception from
            // asLong leaves this method.
            val time = value.asJsonObject.get("time")?.asLong ?: 0L
            put(key, NERoomPropertyValue(propertyValue.asString, time))
          }
        }
      }
      // Any section whose key was absent or failed to parse is passed as null.
      return RoomProperties(
          chatRoom = chatRoom,
          whiteboard = whiteboard,
          live = live,
          rtc = rtc,
          recordProperty = recordProperty,
          whiteboardSharingUuid = whiteboardSharingUuid,
          properties = properties,
          sipProperty = sipCidProperty,
          roomSeatProperty = roomSeatProperty,
          roomProfileProperty = roomProfileProperty
      )
    }
    return RoomProperties()
  }
}
