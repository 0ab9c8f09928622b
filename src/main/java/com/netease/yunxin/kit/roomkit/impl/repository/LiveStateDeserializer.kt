/*
 * Turns a JSON integer into the NERoomLiveState constant whose value equals it, for Gson to use
 * when it reads live state fields.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.netease.yunxin.kit.roomkit.api.NERoomLiveState
import java.lang.reflect.Type

object LiveStateDeserializer : JsonDeserializer<NERoomLiveState> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NERoomLiveState {
        val liveState = json?.asInt
        // The scan checks every constant; a null element, or a number no constant carries (for
        // example 7 when none has value 7), falls through to the exception.
        for (type in NERoomLiveState.values()) {
            if (liveState != null && type.value == liveState) {
                return type
            }
        }
        throw IllegalArgumentException("Unknown NELiveLayout $liveState!")
    }
}
