/*
 * Builds MemberProperties from a member JSON object as a Gson deserializer. The "states" entry is
 * handed back to Gson as MemberStates. Every other entry becomes a property keyed by its JSON
 * name, holding its value string and time.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.netease.yunxin.kit.roomkit.impl.model.MemberProperties
import com.netease.yunxin.kit.roomkit.impl.model.MemberStates
import com.netease.yunxin.kit.roomkit.impl.model.NERoomPropertyValue
import java.lang.reflect.Type

object MemberPropertiesDeserializer : JsonDeserializer<MemberProperties> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): MemberProperties {
        // A null or non-object element gives MemberProperties built from a fresh MemberStates
        // alone.
        if (json == null || !json.isJsonObject) {
            return MemberProperties(MemberStates())
        }
        val jsonObject = json.asJsonObject
        // "states" is taken out first; every remaining entry is a property
        val states = context.deserialize<MemberStates>(
            jsonObject.remove("states"),
            MemberStates::class.java
        )
        val properties = buildMap<String, NERoomPropertyValue> {
            jsonObject.entrySet().forEach { entry ->
                val value = entry.value
                val currentProperty =
                    if (value.isJsonObject) value.asJsonObject.get("value") else null
                // Only entries that are objects with a primitive "value" are kept. For example,
                // "mic": {"value": "1", "time": 5} becomes key "mic" with NERoomPropertyValue("1",
                // 5). Entries such as "mic": "1", or a "value" that is an object or array, are
                // skipped.
                if (currentProperty is JsonPrimitive) {
                    val property = value.asJsonObject.get("value")
                    val key = entry.key
                    val time = value.asJsonObject.get("time")
                    this[key] =
                        NERoomPropertyValue(property.asString, time.asLong)
                }
            }
        }
        return MemberProperties(states, properties)
    }
}
